package cn.com.lorsatia.menpiao.wode.bean;

import cn.com.lorsatia.jiudain.bean.JD_orderBean;

import java.util.List;

/**
 * Wraps a list of JD_orderBean order entries so it can be passed around as one object; the list is
 * set at construction, can be replaced through setList, and is stored as the reference given.
 */
public class FourEvent22 {
    private List<JD_orderBean.DataBean.DataListBean> list;
    private String msg;

    public FourEvent22(List<JD_orderBean.DataBean.DataListBean> list) {
        this.list = list;
    }

    public List<JD_orderBean.DataBean.DataListBean> getList() {
        return list;
    }

    public void setList(List<JD_orderBean.DataBean.DataListBean> list) {
        this.list = list;
    }

    public String getMsg() {
        return msg;
    }
}
