/*
 * Builds a POST body in one of three forms, chosen when the request is sent. A JSON string set by
 * upJson wins and sends no parameters or files. Without it, an empty file map gives a URL-encoded
 * form of the parameters, and any added file switches to multipart form data with parameters first
 * and files after, each in insertion order.
 */
package com.dallavan.android.data.network.okgo.request;

import com.dallavan.android.data.network.okgo.request.base.Request;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * A POST request. The body is the JSON given to upJson if any; otherwise the parameters as a form,
 * or as multipart form data together with the files once files are added.
 */
public class PostRequest<T> extends Request<T, PostRequest<T>> {
    /**
     * Content type sent with upJson bodies, declaring UTF-8.
     */
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");

    /**
     * Files per form field, in insertion order; a key may hold several files.
     */
    private final LinkedHashMap<String, List<File>> fileParams = new LinkedHashMap<>();
    /**
     * Null until upJson is called; once set, the params and files are left out of the body.
     */
    private RequestBody requestBody;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upJson(String json) {
        // A second call replaces the earlier JSON.
        requestBody = RequestBody.create(MEDIA_TYPE_JSON, json);
        return this;
    }

    public PostRequest<T> addFileParams(String key, List<File> files) {
        List<File> list = fileParams.get(key);
        if (list == null) {
            list = new ArrayList<>();
            fileParams.put(key, list);
        }
        // Files are appended, so calling again with the same key adds to that field's list instead
        // of replacing it.
        list.addAll(files);
        return this;
    }

    @Override
    protected okhttp3.Request generateRequest(Headers headers) {
        RequestBody body = requestBody;
        // With no JSON and no files, a key with values [a, b] becomes the form body k=a&k=b.
        if (body == null && fileParams.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
                for (String value : entry.getValue()) {
                    form.add(entry.getKey(), value);
                }
            }
            body = form.build();
        } else if (body == null) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
                for (String value : entry.getValue()) {
                    multipart.addFormDataPart(entry.getKey(), value);
                }
            }
            for (Map.Entry<String, List<File>> entry : fileParams.entrySet()) {
                for (File file : entry.getValue()) {
                    // The type is guessed from the file name's extension; a name the platform
                    // table does not know gives null and falls back to application/octet-stream.
                    String contentType = URLConnection.getFileNameMap().getContentTypeFor(file.getName());
                    MediaType mediaType = MediaType.parse(contentType != null ? contentType : "application/octet-stream");
                    // The part holds the file itself, so the bytes are read from disk when the
                    // body is written, again on each retry.
                    multipart.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(mediaType, file));
                }
            }
            body = multipart.build();
        }
        return new okhttp3.Request.Builder().url(url).headers(headers).post(body).build();
    }
}
