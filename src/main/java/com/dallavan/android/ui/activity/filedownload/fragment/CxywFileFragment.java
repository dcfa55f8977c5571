/*
 * Shows the files kept in the app's external download/出行意外 folder as a list, and opens a tapped
 * one in another app as a PDF. onCreateView binds the views, builds an empty adapter and then asks
 * for storage permission. Only the grant callback runs initData, which reads the folder, matches
 * each file to a stored time and hands the rows to the adapter. The adapter must exist before
 * initData runs, because initData writes into it.
 */
package com.dallavan.android.ui.activity.filedownload.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.permission.Permission;
import com.dallavan.android.R;
import com.dallavan.android.bean.ZtbFilesBean;
import com.dallavan.android.util.PrefsUtils;
import com.dallavan.android.ui.adpter.ZtbFilesAdapter;
import com.dallavan.android.widget.permission.PermissionRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CxywFileFragment extends Fragment{
    RecyclerView recyclerView;
    TextView titleView;
    private ZtbFilesAdapter adapter;
    /**
     * Nothing is loaded until storage access is granted. A denial leaves the empty list and the
     * 出行意外 title in place.
     */
    private PermissionRequest.PermissionCallback permissionListener = new PermissionRequest.PermissionCallback() {
        @Override
        public void onGranted() {
            initData();
        }

        @Override
        public void onDenied() {

        }
    };

    /**
     * Asks for the storage permission group. The outcome arrives in permissionListener.
     */
    private void requestStoragePermission() {
        new PermissionRequest(this, permissionListener, 100, new String[][]{Permission.STORAGE}).setTag("normal").request();
    }

    /**
     * Reads one level only. Each entry, file or folder, is stored under its name with its absolute
     * path. A path that can't be listed gives null, and an empty folder gives an empty map.
     * initData checks for both.
     */
    public static Map<String, String> listFilesByName(String path) {
        // 目标目录
        File dir = new File(path);
        // 无法列出目录内容时返回null
        File[] files = dir.listFiles();
        if (files == null) return null;
        Map<String, String> fileList = new HashMap<>();
        for (int i = 0; i < files.length; i++) {
            Log.d("getfilename", "getFilesAllName: " + files[i].getAbsolutePath());
            fileList.put(files[i].getName(), files[i].getAbsolutePath());
        }
        return fileList;
    }

    /**
     * Returns entry names, subfolders included, in the order listFiles gives. A path that does not
     * exist gives an empty list.
     */
    public static List<String> listFileNames(String path) {
        List<String> fileList = new ArrayList<>();
        // 目标目录
        File dir = new File(path);

        if (dir.exists()) {
            File[] files = dir.listFiles();
            // 将所有文件存入list中
            for (int i = 0; i < files.length; i++) {
                if (files[i].exists()) {

                    Log.d("getfilename", "getFilesName: " + files[i].getName());
                    fileList.add(files[i].getName());
                }
            }
        }
        return fileList;
    }


    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list starts empty. Rows appear only when initData calls setNewData.
        adapter = new ZtbFilesAdapter(R.layout.item_ztbfile_file, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the fragment's adapter field, and its stored path is the
                // real file path set in initData.
                File file = new File(CxywFileFragment.this.adapter.getData().get(position).getPath());
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri uri;
                if (Build.VERSION.SDK_INT >= 24) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    uri = FileProvider.getUriForFile(getActivity(), "com.dallavan.android.fileprovider", file);
                } else {
                    uri = Uri.fromFile(file);
                }
                // Every file is opened as application/pdf whatever its extension. Any exception
                // from starting the chooser is logged and shown as a toast.
                try {
                    intent.setDataAndType(uri, "application/pdf");
                    startActivity(Intent.createChooser(intent, "打开pdf文件"));
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "您的设备没有支持读取文件的应用", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds one row per file in download/出行意外 whose name contains "_"; other files are skipped.
     * The name is split on "_": "policy_123.pdf" is
     * shown as "policy-123". Its time is looked up under "出行意外*123" in the map stored under the
     * preference key "出行意外".
     */
    public void initData() {
        //一个文件夹下可能有多个子文件夹，进行遍历目录中的文件
        Map<String, String> filenameList = listFilesByName(getActivity().getExternalFilesDir(null) + File.separator + "download");
        Map<String, String> fileTimeList = new HashMap<>();
        // The time map is read once per load. A file with no key in it gets no time.
        fileTimeList = PrefsUtils.getJsonMap(getActivity(), "出行意外", String.class);
        List<ZtbFilesBean> filesList = new ArrayList<>();
        // Only the entry named 出行意外, compared ignoring case, is listed. Other folders and loose
        // files in download are ignored.
        if (filenameList != null && filenameList.size() > 0) {
            for (String filetype : filenameList.keySet()) {
                if (filetype.equalsIgnoreCase("出行意外")) {
                    List<String> perFilenameList = listFileNames(filenameList.get(filetype) + File.separator);
                    for (int i = 0; i < perFilenameList.size(); i++) {
                        ZtbFilesBean ztbFilesBean = new ZtbFilesBean();
                        String[] filename = perFilenameList.get(i).split("_");
                        // A name with more than one underscore uses only the first two pieces. For
                        // example, "a_b_c.pdf" splits to a, b and c.pdf, so it is shown as "a-b"
                        // and its time key is 出行意外*b.
                        if (filename.length < 2) {
                            continue;
                        }
                        String keyStr = filename[1].replaceAll(".pdf", "");
                        if (fileTimeList.containsKey("出行意外" + "*" + keyStr)) {
                            ztbFilesBean.setTime(fileTimeList.get("出行意外" + "*" + keyStr));
                        }
                        ztbFilesBean.setName(filename[0] + "-" + keyStr);
                        // The path keeps the full original file name, so a tap opens the real file
                        // rather than the display name.
                        ztbFilesBean.setPath(filenameList.get(filetype) + File.separator + perFilenameList.get(i));
                        filesList.add(ztbFilesBean);
                    }
                }
            }

        }
        // When nothing matched, the adapter keeps its empty list and only the title changes, to a
        // no-downloads message.
        if (filesList.size() > 0) {
            adapter.setNewData(filesList);
        } else {
            titleView.setText("暂无下载文件");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_files, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.files_rlv);
        titleView = (TextView) view.findViewById(R.id.files_title_tv);
        titleView.setText("出行意外下载文件");
        initRecyclerView();
        // The request comes last because a grant runs initData, which needs titleView and the
        // adapter set above.
        requestStoragePermission();
        return view;
    }
}
