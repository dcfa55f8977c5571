/*
 * Groups the view and presenter interfaces for choosing a project member. The presenter loads
 * member lists or project document URLs, and the view receives them either as a list or as a
 * single string.
 */
package com.dallavan.android.ui.activity.choosepeople;

import com.dallavan.android.bean.people.PeopleList;
import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

import java.util.List;

public class ChoosePeopleContract
{


    public interface ChoosePeopleView extends MvpView
    {
        //将成员列表返回View层展示
        void returnPeopleList(List<PeopleList> peopleList);

        void showAddPeopleDialog();

        //返回项目文件URL的查询结果
        void returnProductDoucUrlDetail(String DoucumentDetail);

        void returnProductJhzc(String DoucumentDetail);
    }

    public interface ChoosePeoplePresenter<V extends ChoosePeopleView> extends MvpPresenter<V>
    {
        //加载项目成员列表
        void loadPeopleList(int pid, int ptype);

        //请求项目文件数据详情
        void loadProductDocumentUrl(int productId, int typeCall);

        //3.0 传入请求成员方法
        public void loadPeopleListV3(int uid);
    }
}
