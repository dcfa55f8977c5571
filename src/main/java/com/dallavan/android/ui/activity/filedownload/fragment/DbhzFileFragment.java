/*
 * Lists the files kept in the app's external download/大病互助 folder and opens a tapped one in
 * another app as a PDF. onCreateView binds the views, builds an empty adapter and then asks for
 * storage permission. The grant callback runs initData, which reads the folder, matches each file
 * to a stored time and gives the rows to the adapter. Apart from the folder name, the preference
 * key and the title text, the steps match CxywFileFragment.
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

public class DbhzFileFragment extends Fragment{
    RecyclerView recyclerView;
    TextView titleView;
    private ZtbFilesAdapter adapter;
    /**
     * Loading waits for the storage grant. A denial leaves the empty list and the 大病互助 title in
     * place.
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
    private void requestStoragePermission() {
        new PermissionRequest(this, permissionListener, 100, new String[][]{Permission.STORAGE}).setTag("normal").request();
    }

    /**
     * Goes one level deep. Every entry, folder or file, is mapped from its name to its absolute
     * path. The result is null when the path can't be listed and an empty map for an empty folder.
     */
    public static Map<String,String> listFilesByName(String path) {
        // 目标目录
        File dir = new File(path);
        // 无法列出目录内容时返回null
        File[] files = dir.listFiles();
        if (files == null) return null;
        Map<String,String> fileList = new HashMap<>();
        for (int i = 0; i < files.length; i++) {
            Log.d("getfilename","getFilesAllName: "+files[i].getAbsolutePath());
            fileList.put(files[i].getName(),files[i].getAbsolutePath());
        }
        return fileList;
    }
    /**
     * Gives entry names, subfolders included, in listFiles order. It returns an empty list when
     * the path does not exist.
     */
    public static List<String> listFileNames(String path) {
        List<String> fileList = new ArrayList<>();
        // 目标目录
        File dir = new File(path);

        if(dir.exists()) {
            File[] files = dir.listFiles();
            // 将所有文件存入list中
            for (int i = 0; i < files.length; i++) {
                if (files[i].exists()) {

                    Log.d("getfilename","getFilesName: "+files[i].getName());
                    fileList.add(files[i].getName());
                }
            }
        }
        return fileList;
    }



    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts empty. Rows appear only when initData calls setNewData.
        adapter = new ZtbFilesAdapter(R.layout.item_ztbfile_file, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The path comes from the fragment's adapter field, which initData filled with the
                // real file path.
                File file = new File(DbhzFileFragment.this.adapter.getData().get(position).getPath());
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
                // The MIME type is always application/pdf. Any exception from opening the chooser
                // is logged and shown as a toast.
                try {
                    intent.setDataAndType(uri, "application/pdf");
                    startActivity(Intent.createChooser(intent,"打开pdf文件"));
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "您的设备没有支持读取文件的应用", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds one row per file in download/大病互助 whose name has an underscore. For "card_77.pdf" the
     * row name is "card-77", and its time comes from key 大病互助*77 in the JSON map stored under
     * preference key 大病互助, if that key is present.
     */
    public void initData() {
        //一个文件夹下可能有多个子文件夹，进行遍历目录中的文件
        Map<String,String> filenameList = listFilesByName(getActivity().getExternalFilesDir(null) + File.separator+"download");
        Map<String,String> fileTimeList = new HashMap<>();
        // The time map is read once per load. Files with no key in it get no time.
        fileTimeList = PrefsUtils.getJsonMap(getActivity(), "大病互助",String.class);
        List<ZtbFilesBean> filesList = new ArrayList<>();
        if (filenameList != null && filenameList.size() > 0) {
            for (String filetype : filenameList.keySet()) {
                // Only the entry named 大病互助, compared ignoring case, is read. Its path plus a
                // separator is listed.
                if (filetype.equalsIgnoreCase("大病互助")) {
                    List<String> perFilenameList = listFileNames(filenameList.get(filetype) + File.separator);
                    for (int i = 0; i < perFilenameList.size(); i++) {
                        ZtbFilesBean ztbFilesBean = new ZtbFilesBean();
                        String[] filename = perFilenameList.get(i).split("_");
                        // A name with no underscore splits into one piece and is skipped. With
                        // several underscores only the first two pieces count, so "x_y_z.pdf"
                        // shows as "x-y".
                        if (filename.length < 2) continue;
                        String keyStr = filename[1].replaceAll(".pdf", "");
                        if (fileTimeList.containsKey("大病互助" + "*" + keyStr)) {
                            ztbFilesBean.setTime(fileTimeList.get("大病互助" + "*" + keyStr));
                        }
                        ztbFilesBean.setName(filename[0] + "-" + keyStr);
                        // The stored path keeps the full file name, so a later tap opens the real
                        // file.
                        ztbFilesBean.setPath(filenameList.get(filetype) + File.separator + perFilenameList.get(i));
                        filesList.add(ztbFilesBean);
                    }
                }
            }

        }
        // When nothing matched, the adapter is left untouched and the title changes to a
        // no-downloads message.
        if (filesList.size() > 0) {
            adapter.setNewData(filesList);
        }else{
            titleView.setText("暂无下载文件");
        }
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_files, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.files_rlv);
        titleView = (TextView) view.findViewById(R.id.files_title_tv);
        titleView.setText("大病互助下载文件");
        initRecyclerView();
        // Asked last because a grant runs initData, which needs titleView and the adapter set
        // above.
        requestStoragePermission();
        return view;
    }
}
