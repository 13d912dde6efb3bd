package cn.com.lorsatia.menpiao.wode.bean;

import cn.com.lorsatia.core.entity.BaseEntity;

/**
 * Request of user/virtualBalance: the account whose virtual balance is asked for.
 */
public class MoneyBean extends BaseEntity {
    private String account;

    public void setAccount(String account) {
        this.account = account;
    }

    @Override
    public String toString() {
        return "&account=" + account;
    }

    @Override
    public String getValueStr() {
        return account;
    }
}
