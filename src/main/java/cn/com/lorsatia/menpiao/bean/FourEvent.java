/*
 * Carries a list of DingdanListBean.DataBean.DataListBean entries supplied at construction. The
 * list reference is stored and returned as given, and setList can replace it.
 */
package cn.com.lorsatia.menpiao.bean;

import java.util.List;

public class FourEvent {
    private String msg;
    private List<DingdanListBean.DataBean.DataListBean> list;

    public FourEvent(List<DingdanListBean.DataBean.DataListBean> list) {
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
