/*
 * Wraps a list of DingdanListBean order entries so it can be passed around as one object; the list
 * is set at construction, can be replaced through setList, and is stored as the reference given.
 */
package cn.com.lorsatia.menpiao.wode.bean;

import cn.com.lorsatia.menpiao.bean.DingdanListBean;

import java.util.List;

public class FourEvent11 {
    private List<DingdanListBean.DataBean.DataListBean> list;
    private String msg;

    public FourEvent11(List<DingdanListBean.DataBean.DataListBean> list) {
        this.list = list;
    }

    public List<DingdanListBean.DataBean.DataListBean> getList() {
        return list;
    }

    public void setList(List<DingdanListBean.DataBean.DataListBean> list) {
        this.list = list;
    }

    public String getMsg() {
        return msg;
    }
}
