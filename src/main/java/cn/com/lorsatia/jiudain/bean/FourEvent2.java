/*
 * Same shape as FourEvent1: it holds a replaceable list of order entries, and msg has a getter but
 * nothing in the class assigns it.
 */
package cn.com.lorsatia.jiudain.bean;

import java.util.List;

public class FourEvent2 {
    private String msg;
    private List<JD_orderBean.DataBean.DataListBean> list;


    public FourEvent2(List<JD_orderBean.DataBean.DataListBean> list) {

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
