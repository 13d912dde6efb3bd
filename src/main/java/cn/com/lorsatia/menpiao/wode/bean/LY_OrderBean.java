/*
 * Holds an order query result as plain mutable data: a top-level holder with a success string, a
 * page limit, a user id, one detailed order and a list of order rows. Nothing here computes or
 * checks anything. Each getter returns its field exactly as stored, and each setter overwrites it,
 * so the object carries only what its caller put in. The two nested static classes share many
 * member names but often not their types: buyerprice is Object in OrderBean and double in
 * OrderlistBean. Code that moves values between them must cast or convert. Unset members read as
 * null for reference types and 0 for numeric ones.
 */
package cn.com.lorsatia.menpiao.wode.bean;

import java.util.List;

/**
 * Top-level holder with no declared constructor. The implicit no-argument one leaves order,
 * userid, isSuccess and orderlist null and maxPage at 0 until the setters run, so a freshly built
 * instance reports no success value and no rows.
 */
public class LY_OrderBean {

    /**
     * Single detailed order, kept apart from the rows in orderlist. Nothing in this class ties the
     * two together, so order can be null while orderlist has entries, or the other way round, and
     * each needs its own null check.
     */
    private OrderBean order;
    /**
     * An int here, while both nested classes hold page and rows as double. Comparing a row's page
     * with maxPage therefore promotes maxPage to double, for example 3 becomes 3.0. An unset value
     * reads 0, the same as a real zero.
     */
    private int maxPage;
    /**
     * Plain String with no format enforced. It stays independent of the buyerid and buyeruserid
     * members of the nested classes; setting one does not change the others.
     */
    private String userid;
    /**
     * A String rather than a boolean, so callers must compare text to read it. While it is still
     * null, the default, calling equals on it throws NullPointerException. Putting the constant
     * first in the comparison avoids that.
     */
    private String isSuccess;
    /**
     * Row list. It is null until set, and null is distinct from an empty list, so a loop over
     * getOrderlist needs a null check first or it throws NullPointerException.
     */
    private List<OrderlistBean> orderlist;

    /**
     * Returns the stored reference with no null-to-default conversion.
     */
    public String getIsSuccess() {
        return isSuccess;
    }

    /**
     * Stores the argument as is, including null or an empty string. No trimming or case folding
     * happens, so later text comparisons see exactly what was passed.
     */
    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    /**
     * Returns 0 when setMaxPage was never called.
     */
    public int getMaxPage() {
        return maxPage;
    }

    /**
     * Accepts any int, including zero and negative values; nothing here bounds it against the rows
     * in orderlist.
     */
    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }

    /**
     * Returns the stored String reference unchanged.
     */
    public String getUserid() {
        return userid;
    }

    /**
     * Overwrites userid with the argument, null included.
     */
    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Returns the same OrderBean instance that was set, not a copy. Calling setters on the result
     * changes the object this holder refers to.
     */
    public OrderBean getOrder() {
        return order;
    }

    /**
     * Keeps the caller's reference, so anyone else holding that OrderBean sees later edits made
     * through getOrder, and the other way round.
     */
    public void setOrder(OrderBean order) {
        this.order = order;
    }

    /**
     * Hands back the stored list itself. Adding or removing rows through the result changes this
     * bean's contents directly.
     */
    public List<OrderlistBean> getOrderlist() {
        return orderlist;
    }

    /**
     * Stores the caller's list reference without copying, so changes the caller later makes to
     * that list show through getOrderlist. Passing null clears it.
     */
    public void setOrderlist(List<OrderlistBean> orderlist) {
        this.orderlist = orderlist;
    }

    /**
     * Detailed order record in which nearly every member is typed Object. The exceptions are four
     * String members (orderBy, sstatus, buyerid, buyeruserid) and two double members (page, rows).
     * A reader of the Object members must check the runtime type with instanceof before casting,
     * because a wrong cast throws ClassCastException.
     */
    public static class OrderBean {

        /**
         * Object here but String in OrderlistBean. Copying a row's value into this field needs no
         * cast; copying back into a row needs an explicit String cast.
         */
        private Object ordersource;
        private Object paytradeno;
        private Object productno;
        private Object productname;
        private Object producttype;
        private Object linetype;
        /**
         * Object here and String in OrderlistBean, while sstatus has the opposite pairing: String
         * here, Object in the row class.
         */
        private Object status;
        private Object fromcity;
        /**
         * Object here but long in OrderlistBean, where an unset value reads 0 instead of null. Any
         * conversion between the two must decide what a null here becomes on the row side.
         */
        private Object fromdate;
        /**
         * Shares the Object-versus-long split with fromdate; converting both with the same rule
         * keeps a pair like 10 and 12 ordered the same way after the move.
         */
        private Object backdate;
        private Object buyercity;
        /**
         * Object here, double in OrderlistBean. A row can hold a fractional value such as 2.5,
         * which a cast to int turns into 2.
         */
        private Object days;
        private Object tripway;
        private Object buymobile;
        private Object buyername;
        private Object providername;
        private Object buyeraddr;
        private Object providerpricesum;
        /**
         * buyerpricesum and providerpricesum are Object in both classes, unlike the single-price
         * members, which are double in the row class.
         */
        private Object buyerpricesum;
        private Object refundpaytotal;
        private Object refundprovidertotal;
        private Object refundbuyertotal;
        private Object lastproviderupdatetime;
        private Object lastptupdatetime;
        /**
         * One of the four String members of this class; the same name is Object in OrderlistBean.
         */
        private String orderBy;
        private Object searchDate;
        private Object sysdate;
        private Object differprice;
        private Object paydateend;
        private Object paydateendhour;
        private Object providerconfirmdesc;
        /**
         * String here and Object in OrderlistBean, the reverse of status.
         */
        private String sstatus;
        private Object statbackdate;
        /**
         * A double, so page values are not limited to whole numbers. Casting to int truncates
         * toward zero: 2.9 becomes 2 and -0.5 becomes 0.
         */
        private double page;
        /**
         * Also a double. A product with page stays double, for example 3.0 times 10.0 gives 30.0,
         * and needs an explicit cast wherever an int is required.
         */
        private double rows;
        private Object sid;
        private Object orderno;
        /**
         * Keeps its String type in both nested classes, as buyeruserid does, so values copy
         * between them without conversion.
         */
        private String buyerid;
        private String buyeruserid;
        /**
         * Object here, while OrderlistBean types providerid as String and leaves provideruserid as
         * Object.
         */
        private Object providerid;
        private Object provideruserid;
        private Object ptlockuserid;
        /**
         * Start of a run of Object price and rate members. In OrderlistBean most of these same
         * names are double, so moving values into a row means unboxing or parsing them first.
         */
        private Object buyerprice;
        private Object providerprice;
        private Object ptrate;
        private Object ptrateprice;
        private Object strate;
        private Object strateprice;
        private Object platformprice;
        private Object paypoundage;
        private Object ptprofit;
        private Object discountprice;
        private Object ptprice;
        private Object ttprice;
        private Object addtotalprice;
        private Object refundaddpricetotal;
        private Object refundotherfeetotal;
        private Object refundptratetotal;
        /**
         * Object in both classes; refundpaypoundage is the one refund member here that also stays
         * Object on the row side.
         */
        private Object refundpaypoundage;
        private Object paytype;
        /**
         * Object here, long in OrderlistBean.
         */
        private Object createtime;
        private Object paytime;
        private Object createDateStart;
        private Object createDateEnd;
        private Object lastptupdateloginid;
        private Object flowstatus;
        private Object isbuyerprice;
        private Object isperfect;
        private Object invoicestatus;
        private Object ordercount;
        private Object buylinkman;
        private Object buytelno;
        private Object buyemail;
        private Object childcount;
        private Object auditfee;
        private Object auditcount;
        private Object chilerfee;
        private Object singleroomcount;
        private Object singleroomfee;
        private Object bedfee;
        private Object bedcount;
        /**
         * visafee and visafeecount are both Object here, while the row class types visafee as
         * double and keeps visafeecount as Object.
         */
        private Object olderfee;
        private Object oldercount;
        private Object visafee;
        private Object visafeecount;
        /**
         * otherfee1, otherfeename1 and otherfeecount1 form a numbered group, matched by the group
         * ending in 2 below. In OrderlistBean only otherfee1 and otherfee2 become double; the name
         * and count members stay Object.
         */
        private Object otherfee1;
        private Object otherfeename1;
        private Object otherfeecount1;
        private Object otherfee2;
        private Object otherfeename2;
        private Object otherfeecount2;
        private Object adtaddprice;
        private Object chdaddprice;
        private Object ordernum;
        private Object outteamfiledown;
        private Object passcount;
        private Object productbtype;
        private Object lastptupdateloginname;
        private Object endpaystatus;
        /**
         * Declared near the end of the field list, though its getter and setter come first among
         * the methods below. Member order has no effect on behavior.
         */
        private Object contactno;
        private Object addbuyerprice;
        private Object buyerrefundprice;
        private Object countdown;
        private Object distinguish;
        private Object endbackdate;
        private Object firstprice;
        private Object freezeproviderwithdraw;
        private Object passamount;
        private Object productconfirm;
        private Object ptaddprice;
        private Object refundorderno;
        private Object statusarr;
        private Object towconfirmdesc;
        private Object twopaydateend;
        private Object twopaydateendhour;
        private Object twoproviderprice;
        private Object twosid;

        /**
         * Accessor pairs follow, each returning or replacing exactly one field with no side
         * effects on any other member.
         */
        public Object getContactno() {
            return contactno;
        }

        public void setContactno(Object contactno) {
            this.contactno = contactno;
        }

        public Object getOrdersource() {
            return ordersource;
        }

        public void setOrdersource(Object ordersource) {
            this.ordersource = ordersource;
        }

        public Object getPaytradeno() {
            return paytradeno;
        }

        public void setPaytradeno(Object paytradeno) {
            this.paytradeno = paytradeno;
        }

        public Object getProductno() {
            return productno;
        }

        public void setProductno(Object productno) {
            this.productno = productno;
        }

        public Object getProductname() {
            return productname;
        }

        public void setProductname(Object productname) {
            this.productname = productname;
        }

        public Object getProducttype() {
            return producttype;
        }

        public void setProducttype(Object producttype) {
            this.producttype = producttype;
        }

        public Object getLinetype() {
            return linetype;
        }

        public void setLinetype(Object linetype) {
            this.linetype = linetype;
        }

        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public Object getFromcity() {
            return fromcity;
        }

        public void setFromcity(Object fromcity) {
            this.fromcity = fromcity;
        }

        /**
         * Returns whatever object was last stored. Different callers may have put a String, a Long
         * or some other type here, so the result's type is not fixed.
         */
        public Object getFromdate() {
            return fromdate;
        }

        /**
         * Accepts any object type. Nothing ties the value to backdate, and storing one does not
         * change the other.
         */
        public void setFromdate(Object fromdate) {
            this.fromdate = fromdate;
        }

        public Object getBackdate() {
            return backdate;
        }

        public void setBackdate(Object backdate) {
            this.backdate = backdate;
        }

        public Object getBuyercity() {
            return buyercity;
        }

        public void setBuyercity(Object buyercity) {
            this.buyercity = buyercity;
        }

        public Object getDays() {
            return days;
        }

        public void setDays(Object days) {
            this.days = days;
        }

        public Object getTripway() {
            return tripway;
        }

        public void setTripway(Object tripway) {
            this.tripway = tripway;
        }

        public Object getBuymobile() {
            return buymobile;
        }

        public void setBuymobile(Object buymobile) {
            this.buymobile = buymobile;
        }

        public Object getBuyername() {
            return buyername;
        }

        public void setBuyername(Object buyername) {
            this.buyername = buyername;
        }

        public Object getProvidername() {
            return providername;
        }

        public void setProvidername(Object providername) {
            this.providername = providername;
        }

        public Object getBuyeraddr() {
            return buyeraddr;
        }

        public void setBuyeraddr(Object buyeraddr) {
            this.buyeraddr = buyeraddr;
        }

        public Object getProviderpricesum() {
            return providerpricesum;
        }

        public void setProviderpricesum(Object providerpricesum) {
            this.providerpricesum = providerpricesum;
        }

        public Object getBuyerpricesum() {
            return buyerpricesum;
        }

        public void setBuyerpricesum(Object buyerpricesum) {
            this.buyerpricesum = buyerpricesum;
        }

        public Object getRefundpaytotal() {
            return refundpaytotal;
        }

        public void setRefundpaytotal(Object refundpaytotal) {
            this.refundpaytotal = refundpaytotal;
        }

        public Object getRefundprovidertotal() {
            return refundprovidertotal;
        }

        public void setRefundprovidertotal(Object refundprovidertotal) {
            this.refundprovidertotal = refundprovidertotal;
        }

        public Object getRefundbuyertotal() {
            return refundbuyertotal;
        }

        public void setRefundbuyertotal(Object refundbuyertotal) {
            this.refundbuyertotal = refundbuyertotal;
        }

        public Object getLastproviderupdatetime() {
            return lastproviderupdatetime;
        }

        public void setLastproviderupdatetime(Object lastproviderupdatetime) {
            this.lastproviderupdatetime = lastproviderupdatetime;
        }

        public Object getLastptupdatetime() {
            return lastptupdatetime;
        }

        public void setLastptupdatetime(Object lastptupdatetime) {
            this.lastptupdatetime = lastptupdatetime;
        }

        /**
         * Returns the String as stored; null until setOrderBy runs.
         */
        public String getOrderBy() {
            return orderBy;
        }

        public void setOrderBy(String orderBy) {
            this.orderBy = orderBy;
        }

        public Object getSearchDate() {
            return searchDate;
        }

        public void setSearchDate(Object searchDate) {
            this.searchDate = searchDate;
        }

        public Object getSysdate() {
            return sysdate;
        }

        public void setSysdate(Object sysdate) {
            this.sysdate = sysdate;
        }

        public Object getDifferprice() {
            return differprice;
        }

        public void setDifferprice(Object differprice) {
            this.differprice = differprice;
        }

        public Object getPaydateend() {
            return paydateend;
        }

        public void setPaydateend(Object paydateend) {
            this.paydateend = paydateend;
        }

        public Object getPaydateendhour() {
            return paydateendhour;
        }

        public void setPaydateendhour(Object paydateendhour) {
            this.paydateendhour = paydateendhour;
        }

        public Object getProviderconfirmdesc() {
            return providerconfirmdesc;
        }

        public void setProviderconfirmdesc(Object providerconfirmdesc) {
            this.providerconfirmdesc = providerconfirmdesc;
        }

        /**
         * Returns null until set, because no default text is assigned.
         */
        public String getSstatus() {
            return sstatus;
        }

        public void setSstatus(String sstatus) {
            this.sstatus = sstatus;
        }

        public Object getStatbackdate() {
            return statbackdate;
        }

        public void setStatbackdate(Object statbackdate) {
            this.statbackdate = statbackdate;
        }

        /**
         * Returns 0.0 until setPage has run.
         */
        public double getPage() {
            return page;
        }

        /**
         * Accepts any double, including negatives, NaN or infinity. Nothing range-checks it.
         */
        public void setPage(double page) {
            this.page = page;
        }

        public double getRows() {
            return rows;
        }

        /**
         * Stores the value unchecked; rows of 0.0 is accepted the same as any other number.
         */
        public void setRows(double rows) {
            this.rows = rows;
        }

        public Object getSid() {
            return sid;
        }

        public void setSid(Object sid) {
            this.sid = sid;
        }

        public Object getOrderno() {
            return orderno;
        }

        public void setOrderno(Object orderno) {
            this.orderno = orderno;
        }

        public String getBuyerid() {
            return buyerid;
        }

        /**
         * Stores null as given, with no trimming or format check.
         */
        public void setBuyerid(String buyerid) {
            this.buyerid = buyerid;
        }

        public String getBuyeruserid() {
            return buyeruserid;
        }

        public void setBuyeruserid(String buyeruserid) {
            this.buyeruserid = buyeruserid;
        }

        public Object getProviderid() {
            return providerid;
        }

        public void setProviderid(Object providerid) {
            this.providerid = providerid;
        }

        public Object getProvideruserid() {
            return provideruserid;
        }

        public void setProvideruserid(Object provideruserid) {
            this.provideruserid = provideruserid;
        }

        public Object getPtlockuserid() {
            return ptlockuserid;
        }

        public void setPtlockuserid(Object ptlockuserid) {
            this.ptlockuserid = ptlockuserid;
        }

        public Object getBuyerprice() {
            return buyerprice;
        }

        /**
         * Any object is accepted. A later reader must not assume a numeric wrapper without testing
         * the runtime type.
         */
        public void setBuyerprice(Object buyerprice) {
            this.buyerprice = buyerprice;
        }

        public Object getProviderprice() {
            return providerprice;
        }

        public void setProviderprice(Object providerprice) {
            this.providerprice = providerprice;
        }

        public Object getPtrate() {
            return ptrate;
        }

        public void setPtrate(Object ptrate) {
            this.ptrate = ptrate;
        }

        public Object getPtrateprice() {
            return ptrateprice;
        }

        public void setPtrateprice(Object ptrateprice) {
            this.ptrateprice = ptrateprice;
        }

        public Object getStrate() {
            return strate;
        }

        public void setStrate(Object strate) {
            this.strate = strate;
        }

        public Object getStrateprice() {
            return strateprice;
        }

        public void setStrateprice(Object strateprice) {
            this.strateprice = strateprice;
        }

        public Object getPlatformprice() {
            return platformprice;
        }

        public void setPlatformprice(Object platformprice) {
            this.platformprice = platformprice;
        }

        public Object getPaypoundage() {
            return paypoundage;
        }

        public void setPaypoundage(Object paypoundage) {
            this.paypoundage = paypoundage;
        }

        public Object getPtprofit() {
            return ptprofit;
        }

        public void setPtprofit(Object ptprofit) {
            this.ptprofit = ptprofit;
        }

        public Object getDiscountprice() {
            return discountprice;
        }

        public void setDiscountprice(Object discountprice) {
            this.discountprice = discountprice;
        }

        public Object getPtprice() {
            return ptprice;
        }

        public void setPtprice(Object ptprice) {
            this.ptprice = ptprice;
        }

        public Object getTtprice() {
            return ttprice;
        }

        public void setTtprice(Object ttprice) {
            this.ttprice = ttprice;
        }

        public Object getAddtotalprice() {
            return addtotalprice;
        }

        public void setAddtotalprice(Object addtotalprice) {
            this.addtotalprice = addtotalprice;
        }

        public Object getRefundaddpricetotal() {
            return refundaddpricetotal;
        }

        public void setRefundaddpricetotal(Object refundaddpricetotal) {
            this.refundaddpricetotal = refundaddpricetotal;
        }

        public Object getRefundotherfeetotal() {
            return refundotherfeetotal;
        }

        public void setRefundotherfeetotal(Object refundotherfeetotal) {
            this.refundotherfeetotal = refundotherfeetotal;
        }

        public Object getRefundptratetotal() {
            return refundptratetotal;
        }

        public void setRefundptratetotal(Object refundptratetotal) {
            this.refundptratetotal = refundptratetotal;
        }

        public Object getRefundpaypoundage() {
            return refundpaypoundage;
        }

        public void setRefundpaypoundage(Object refundpaypoundage) {
            this.refundpaypoundage = refundpaypoundage;
        }

        public Object getPaytype() {
            return paytype;
        }

        public void setPaytype(Object paytype) {
            this.paytype = paytype;
        }

        /**
         * Returns an Object, unlike OrderlistBean.getCreatetime, which returns a primitive long
         * and so can never be null.
         */
        public Object getCreatetime() {
            return createtime;
        }

        public void setCreatetime(Object createtime) {
            this.createtime = createtime;
        }

        public Object getPaytime() {
            return paytime;
        }

        public void setPaytime(Object paytime) {
            this.paytime = paytime;
        }

        public Object getCreateDateStart() {
            return createDateStart;
        }

        public void setCreateDateStart(Object createDateStart) {
            this.createDateStart = createDateStart;
        }

        public Object getCreateDateEnd() {
            return createDateEnd;
        }

        public void setCreateDateEnd(Object createDateEnd) {
            this.createDateEnd = createDateEnd;
        }

        public Object getLastptupdateloginid() {
            return lastptupdateloginid;
        }

        public void setLastptupdateloginid(Object lastptupdateloginid) {
            this.lastptupdateloginid = lastptupdateloginid;
        }

        public Object getFlowstatus() {
            return flowstatus;
        }

        public void setFlowstatus(Object flowstatus) {
            this.flowstatus = flowstatus;
        }

        public Object getIsbuyerprice() {
            return isbuyerprice;
        }

        public void setIsbuyerprice(Object isbuyerprice) {
            this.isbuyerprice = isbuyerprice;
        }

        public Object getIsperfect() {
            return isperfect;
        }

        public void setIsperfect(Object isperfect) {
            this.isperfect = isperfect;
        }

        public Object getInvoicestatus() {
            return invoicestatus;
        }

        public void setInvoicestatus(Object invoicestatus) {
            this.invoicestatus = invoicestatus;
        }

        public Object getOrdercount() {
            return ordercount;
        }

        public void setOrdercount(Object ordercount) {
            this.ordercount = ordercount;
        }

        public Object getBuylinkman() {
            return buylinkman;
        }

        public void setBuylinkman(Object buylinkman) {
            this.buylinkman = buylinkman;
        }

        public Object getBuytelno() {
            return buytelno;
        }

        public void setBuytelno(Object buytelno) {
            this.buytelno = buytelno;
        }

        public Object getBuyemail() {
            return buyemail;
        }

        public void setBuyemail(Object buyemail) {
            this.buyemail = buyemail;
        }

        public Object getChildcount() {
            return childcount;
        }

        public void setChildcount(Object childcount) {
            this.childcount = childcount;
        }

        public Object getAuditfee() {
            return auditfee;
        }

        public void setAuditfee(Object auditfee) {
            this.auditfee = auditfee;
        }

        public Object getAuditcount() {
            return auditcount;
        }

        public void setAuditcount(Object auditcount) {
            this.auditcount = auditcount;
        }

        public Object getChilerfee() {
            return chilerfee;
        }

        public void setChilerfee(Object chilerfee) {
            this.chilerfee = chilerfee;
        }

        public Object getSingleroomcount() {
            return singleroomcount;
        }

        public void setSingleroomcount(Object singleroomcount) {
            this.singleroomcount = singleroomcount;
        }

        public Object getSingleroomfee() {
            return singleroomfee;
        }

        public void setSingleroomfee(Object singleroomfee) {
            this.singleroomfee = singleroomfee;
        }

        public Object getBedfee() {
            return bedfee;
        }

        public void setBedfee(Object bedfee) {
            this.bedfee = bedfee;
        }

        public Object getBedcount() {
            return bedcount;
        }

        public void setBedcount(Object bedcount) {
            this.bedcount = bedcount;
        }

        public Object getOlderfee() {
            return olderfee;
        }

        public void setOlderfee(Object olderfee) {
            this.olderfee = olderfee;
        }

        public Object getOldercount() {
            return oldercount;
        }

        public void setOldercount(Object oldercount) {
            this.oldercount = oldercount;
        }

        public Object getVisafee() {
            return visafee;
        }

        public void setVisafee(Object visafee) {
            this.visafee = visafee;
        }

        public Object getVisafeecount() {
            return visafeecount;
        }

        public void setVisafeecount(Object visafeecount) {
            this.visafeecount = visafeecount;
        }

        public Object getOtherfee1() {
            return otherfee1;
        }

        public void setOtherfee1(Object otherfee1) {
            this.otherfee1 = otherfee1;
        }

        public Object getOtherfeename1() {
            return otherfeename1;
        }

        public void setOtherfeename1(Object otherfeename1) {
            this.otherfeename1 = otherfeename1;
        }

        public Object getOtherfeecount1() {
            return otherfeecount1;
        }

        public void setOtherfeecount1(Object otherfeecount1) {
            this.otherfeecount1 = otherfeecount1;
        }

        public Object getOtherfee2() {
            return otherfee2;
        }

        public void setOtherfee2(Object otherfee2) {
            this.otherfee2 = otherfee2;
        }

        public Object getOtherfeename2() {
            return otherfeename2;
        }

        public void setOtherfeename2(Object otherfeename2) {
            this.otherfeename2 = otherfeename2;
        }

        public Object getOtherfeecount2() {
            return otherfeecount2;
        }

        public void setOtherfeecount2(Object otherfeecount2) {
            this.otherfeecount2 = otherfeecount2;
        }

        public Object getAdtaddprice() {
            return adtaddprice;
        }

        public void setAdtaddprice(Object adtaddprice) {
            this.adtaddprice = adtaddprice;
        }

        public Object getChdaddprice() {
            return chdaddprice;
        }

        public void setChdaddprice(Object chdaddprice) {
            this.chdaddprice = chdaddprice;
        }

        public Object getOrdernum() {
            return ordernum;
        }

        public void setOrdernum(Object ordernum) {
            this.ordernum = ordernum;
        }

        public Object getOutteamfiledown() {
            return outteamfiledown;
        }

        public void setOutteamfiledown(Object outteamfiledown) {
            this.outteamfiledown = outteamfiledown;
        }

        public Object getPasscount() {
            return passcount;
        }

        public void setPasscount(Object passcount) {
            this.passcount = passcount;
        }

        public Object getProductbtype() {
            return productbtype;
        }

        public void setProductbtype(Object productbtype) {
            this.productbtype = productbtype;
        }

        public Object getLastptupdateloginname() {
            return lastptupdateloginname;
        }

        public void setLastptupdateloginname(Object lastptupdateloginname) {
            this.lastptupdateloginname = lastptupdateloginname;
        }

        public Object getEndpaystatus() {
            return endpaystatus;
        }

        public void setEndpaystatus(Object endpaystatus) {
            this.endpaystatus = endpaystatus;
        }

        public Object getAddbuyerprice() {
            return addbuyerprice;
        }

        public void setAddbuyerprice(Object addbuyerprice) {
            this.addbuyerprice = addbuyerprice;
        }

        public Object getBuyerrefundprice() {
            return buyerrefundprice;
        }

        public void setBuyerrefundprice(Object buyerrefundprice) {
            this.buyerrefundprice = buyerrefundprice;
        }

        public Object getCountdown() {
            return countdown;
        }

        public void setCountdown(Object countdown) {
            this.countdown = countdown;
        }

        public Object getDistinguish() {
            return distinguish;
        }

        public void setDistinguish(Object distinguish) {
            this.distinguish = distinguish;
        }

        public Object getEndbackdate() {
            return endbackdate;
        }

        public void setEndbackdate(Object endbackdate) {
            this.endbackdate = endbackdate;
        }

        public Object getFirstprice() {
            return firstprice;
        }

        public void setFirstprice(Object firstprice) {
            this.firstprice = firstprice;
        }

        public Object getFreezeproviderwithdraw() {
            return freezeproviderwithdraw;
        }

        public void setFreezeproviderwithdraw(Object freezeproviderwithdraw) {
            this.freezeproviderwithdraw = freezeproviderwithdraw;
        }

        public Object getPassamount() {
            return passamount;
        }

        public void setPassamount(Object passamount) {
            this.passamount = passamount;
        }

        public Object getProductconfirm() {
            return productconfirm;
        }

        public void setProductconfirm(Object productconfirm) {
            this.productconfirm = productconfirm;
        }

        public Object getPtaddprice() {
            return ptaddprice;
        }

        public void setPtaddprice(Object ptaddprice) {
            this.ptaddprice = ptaddprice;
        }

        public Object getRefundorderno() {
            return refundorderno;
        }

        public void setRefundorderno(Object refundorderno) {
            this.refundorderno = refundorderno;
        }

        public Object getStatusarr() {
            return statusarr;
        }

        public void setStatusarr(Object statusarr) {
            this.statusarr = statusarr;
        }

        public Object getTowconfirmdesc() {
            return towconfirmdesc;
        }

        public void setTowconfirmdesc(Object towconfirmdesc) {
            this.towconfirmdesc = towconfirmdesc;
        }

        public Object getTwopaydateend() {
            return twopaydateend;
        }

        public void setTwopaydateend(Object twopaydateend) {
            this.twopaydateend = twopaydateend;
        }

        public Object getTwopaydateendhour() {
            return twopaydateendhour;
        }

        public void setTwopaydateendhour(Object twopaydateendhour) {
            this.twopaydateendhour = twopaydateendhour;
        }

        public Object getTwoproviderprice() {
            return twoproviderprice;
        }

        public void setTwoproviderprice(Object twoproviderprice) {
            this.twoproviderprice = twoproviderprice;
        }

        /**
         * Last accessor pair of this class; twosid is Object in both nested classes.
         */
        public Object getTwosid() {
            return twosid;
        }

        public void setTwosid(Object twosid) {
            this.twosid = twosid;
        }

    }

    /**
     * Row type stored in the holder's orderlist. Compared with OrderBean, most price, fee and
     * count members are double, and createtime, fromdate and backdate are long, so unset numeric
     * values read 0 rather than null. Fields are declared in two places: a block at the top, and
     * single fields from fromdate onward, each placed just above its own getter and setter.
     */
    public static class OrderlistBean {

        /**
         * String here, Object in OrderBean.
         */
        private String sid;
        private String orderno;
        private String buyerid;
        private String buyeruserid;
        /**
         * String, while the neighbouring provideruserid and ptlockuserid stay Object.
         */
        private String providerid;
        private Object provideruserid;
        private Object ptlockuserid;
        /**
         * Start of a run of double money members. Each reads 0.0 when never set, so a missing
         * price and a price of zero look the same to any reader.
         */
        private double buyerprice;
        private double providerprice;
        private double ptrate;
        private double ptrateprice;
        private double strate;
        private double strateprice;
        private double platformprice;
        /**
         * A double here, while refundpaypoundage a few lines below is Object. Arithmetic that
         * combines the two needs a cast or unboxing step on the second.
         */
        private double paypoundage;
        private double ptprofit;
        private double discountprice;
        private double ptprice;
        private double ttprice;
        private double addtotalprice;
        private double refundaddpricetotal;
        private double refundotherfeetotal;
        private double refundptratetotal;
        /**
         * The only Object member inside this run of refund totals.
         */
        private Object refundpaypoundage;
        private double refundpaytotal;
        private double refundprovidertotal;
        private double refundbuyertotal;
        /**
         * Object, matching OrderBean.
         */
        private Object freezeproviderwithdraw;
        /**
         * String here but Object in OrderBean.
         */
        private String paytype;
        private Object outteamfiledown;
        /**
         * A long, so it never holds null. A row that never had it set reads 0, and code treating 0
         * as "no time" cannot tell that apart from a stored value of 0.
         */
        private long createtime;
        private Object paytime;
        private Object lastproviderupdatetime;
        private Object lastptupdatetime;
        private Object lastptupdateloginid;
        private double auditfee;
        /**
         * Counts are double too, so auditcount and the counts that follow can hold fractions.
         * (int) 1.5 gives 1, and summing several counts stays in floating point.
         */
        private double auditcount;
        private double chilerfee;
        private double childcount;
        private double singleroomcount;
        private double singleroomfee;
        private double bedfee;
        private double bedcount;
        private double olderfee;
        private double oldercount;
        private double visafee;
        /**
         * Object even though the visafee just above is double; multiplying the two needs
         * visafeecount unboxed first.
         */
        private Object visafeecount;
        private Object otherfeecount1;
        private Object otherfeecount2;
        /**
         * otherfeename1 and otherfeename2 are Object, placed around the double otherfee members,
         * so one numbered group mixes types.
         */
        private Object otherfeename1;
        private double otherfee1;
        private Object otherfeename2;
        private double otherfee2;
        private double adtaddprice;
        private double chdaddprice;
        private Object createDateStart;
        private Object createDateEnd;
        private Object searchDate;
        /**
         * Object here, while OrderBean declares the same name as String.
         */
        private Object orderBy;
        private Object sysdate;
        private double differprice;
        /**
         * A String here and Object in OrderBean.
         */
        private String flowstatus;
        /**
         * A double, so any test on it compares numbers rather than booleans; 0.0 is what an unset
         * row reads.
         */
        private double isbuyerprice;
        /**
         * isperfect and invoicestatus are String here and Object in OrderBean.
         */
        private String isperfect;
        private String invoicestatus;
        /**
         * A double count, like the others in this class.
         */
        private double ordercount;
        private double addbuyerprice;
        private Object paydateend;
        private Object paydateendhour;
        private Object providerconfirmdesc;
        /**
         * Object here, while status, declared further down, is String; in OrderBean the pairing is
         * reversed.
         */
        private Object sstatus;
        private Object buyername;
        private Object providername;
        private Object buyeraddr;
        private Object statbackdate;
        private Object endbackdate;
        /**
         * From here to the end of this block every member is Object in both classes, so these copy
         * across without conversion.
         */
        private Object passamount;
        private Object ordernum;
        private Object passcount;
        private Object providerpricesum;
        private Object buyerpricesum;
        private Object firstprice;
        private Object twopaydateend;
        private Object twopaydateendhour;
        private Object distinguish;
        private Object countdown;
        private Object refundorderno;
        private Object statusarr;
        private Object contactno;
        private Object productbtype;
        private Object lastptupdateloginname;
        private Object twosid;
        private Object endpaystatus;
        private Object twoproviderprice;
        private Object ptaddprice;
        private Object buyerrefundprice;

        /**
         * Accessors follow. Getters for primitive members return 0 or 0.0 when unset; getters for
         * reference members return null.
         */
        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public String getBuyerid() {
            return buyerid;
        }

        public void setBuyerid(String buyerid) {
            this.buyerid = buyerid;
        }

        public String getBuyeruserid() {
            return buyeruserid;
        }

        public void setBuyeruserid(String buyeruserid) {
            this.buyeruserid = buyeruserid;
        }

        public String getProviderid() {
            return providerid;
        }

        public void setProviderid(String providerid) {
            this.providerid = providerid;
        }

        public Object getProvideruserid() {
            return provideruserid;
        }

        public void setProvideruserid(Object provideruserid) {
            this.provideruserid = provideruserid;
        }

        public Object getPtlockuserid() {
            return ptlockuserid;
        }

        public void setPtlockuserid(Object ptlockuserid) {
            this.ptlockuserid = ptlockuserid;
        }

        public double getBuyerprice() {
            return buyerprice;
        }

        /**
         * Takes a primitive double. A caller passing a null Double gets a NullPointerException
         * from auto-unboxing before the assignment runs.
         */
        public void setBuyerprice(double buyerprice) {
            this.buyerprice = buyerprice;
        }

        public double getProviderprice() {
            return providerprice;
        }

        public void setProviderprice(double providerprice) {
            this.providerprice = providerprice;
        }

        public double getPtrate() {
            return ptrate;
        }

        public void setPtrate(double ptrate) {
            this.ptrate = ptrate;
        }

        public double getPtrateprice() {
            return ptrateprice;
        }

        public void setPtrateprice(double ptrateprice) {
            this.ptrateprice = ptrateprice;
        }

        public double getStrate() {
            return strate;
        }

        public void setStrate(double strate) {
            this.strate = strate;
        }

        public double getStrateprice() {
            return strateprice;
        }

        public void setStrateprice(double strateprice) {
            this.strateprice = strateprice;
        }

        public double getPlatformprice() {
            return platformprice;
        }

        public void setPlatformprice(double platformprice) {
            this.platformprice = platformprice;
        }

        public double getPaypoundage() {
            return paypoundage;
        }

        public void setPaypoundage(double paypoundage) {
            this.paypoundage = paypoundage;
        }

        public double getPtprofit() {
            return ptprofit;
        }

        public void setPtprofit(double ptprofit) {
            this.ptprofit = ptprofit;
        }

        public double getDiscountprice() {
            return discountprice;
        }

        public void setDiscountprice(double discountprice) {
            this.discountprice = discountprice;
        }

        public double getPtprice() {
            return ptprice;
        }

        public void setPtprice(double ptprice) {
            this.ptprice = ptprice;
        }

        public double getTtprice() {
            return ttprice;
        }

        public void setTtprice(double ttprice) {
            this.ttprice = ttprice;
        }

        public double getAddtotalprice() {
            return addtotalprice;
        }

        public void setAddtotalprice(double addtotalprice) {
            this.addtotalprice = addtotalprice;
        }

        public double getRefundaddpricetotal() {
            return refundaddpricetotal;
        }

        public void setRefundaddpricetotal(double refundaddpricetotal) {
            this.refundaddpricetotal = refundaddpricetotal;
        }

        public double getRefundotherfeetotal() {
            return refundotherfeetotal;
        }

        public void setRefundotherfeetotal(double refundotherfeetotal) {
            this.refundotherfeetotal = refundotherfeetotal;
        }

        public double getRefundptratetotal() {
            return refundptratetotal;
        }

        public void setRefundptratetotal(double refundptratetotal) {
            this.refundptratetotal = refundptratetotal;
        }

        public Object getRefundpaypoundage() {
            return refundpaypoundage;
        }

        /**
         * Accepts any object, in contrast with the double-typed refund setters around it.
         */
        public void setRefundpaypoundage(Object refundpaypoundage) {
            this.refundpaypoundage = refundpaypoundage;
        }

        public double getRefundpaytotal() {
            return refundpaytotal;
        }

        public void setRefundpaytotal(double refundpaytotal) {
            this.refundpaytotal = refundpaytotal;
        }

        public double getRefundprovidertotal() {
            return refundprovidertotal;
        }

        public void setRefundprovidertotal(double refundprovidertotal) {
            this.refundprovidertotal = refundprovidertotal;
        }

        public double getRefundbuyertotal() {
            return refundbuyertotal;
        }

        public void setRefundbuyertotal(double refundbuyertotal) {
            this.refundbuyertotal = refundbuyertotal;
        }

        public Object getFreezeproviderwithdraw() {
            return freezeproviderwithdraw;
        }

        public void setFreezeproviderwithdraw(Object freezeproviderwithdraw) {
            this.freezeproviderwithdraw = freezeproviderwithdraw;
        }

        public String getPaytype() {
            return paytype;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }

        public Object getOutteamfiledown() {
            return outteamfiledown;
        }

        public void setOutteamfiledown(Object outteamfiledown) {
            this.outteamfiledown = outteamfiledown;
        }

        /**
         * Returns 0L for a row where setCreatetime never ran.
         */
        public long getCreatetime() {
            return createtime;
        }

        /**
         * Any long is stored, negative values included.
         */
        public void setCreatetime(long createtime) {
            this.createtime = createtime;
        }

        public Object getPaytime() {
            return paytime;
        }

        public void setPaytime(Object paytime) {
            this.paytime = paytime;
        }

        public Object getLastproviderupdatetime() {
            return lastproviderupdatetime;
        }

        public void setLastproviderupdatetime(Object lastproviderupdatetime) {
            this.lastproviderupdatetime = lastproviderupdatetime;
        }

        public Object getLastptupdatetime() {
            return lastptupdatetime;
        }

        public void setLastptupdatetime(Object lastptupdatetime) {
            this.lastptupdatetime = lastptupdatetime;
        }

        public Object getLastptupdateloginid() {
            return lastptupdateloginid;
        }

        public void setLastptupdateloginid(Object lastptupdateloginid) {
            this.lastptupdateloginid = lastptupdateloginid;
        }

        public double getAuditfee() {
            return auditfee;
        }

        public void setAuditfee(double auditfee) {
            this.auditfee = auditfee;
        }

        public double getAuditcount() {
            return auditcount;
        }

        /**
         * Accepts fractional counts; nothing rounds them on the way in.
         */
        public void setAuditcount(double auditcount) {
            this.auditcount = auditcount;
        }

        public double getChilerfee() {
            return chilerfee;
        }

        public void setChilerfee(double chilerfee) {
            this.chilerfee = chilerfee;
        }

        public double getChildcount() {
            return childcount;
        }

        public void setChildcount(double childcount) {
            this.childcount = childcount;
        }

        public double getSingleroomcount() {
            return singleroomcount;
        }

        public void setSingleroomcount(double singleroomcount) {
            this.singleroomcount = singleroomcount;
        }

        public double getSingleroomfee() {
            return singleroomfee;
        }

        public void setSingleroomfee(double singleroomfee) {
            this.singleroomfee = singleroomfee;
        }

        public double getBedfee() {
            return bedfee;
        }

        public void setBedfee(double bedfee) {
            this.bedfee = bedfee;
        }

        public double getBedcount() {
            return bedcount;
        }

        public void setBedcount(double bedcount) {
            this.bedcount = bedcount;
        }

        public double getOlderfee() {
            return olderfee;
        }

        public void setOlderfee(double olderfee) {
            this.olderfee = olderfee;
        }

        public double getOldercount() {
            return oldercount;
        }

        public void setOldercount(double oldercount) {
            this.oldercount = oldercount;
        }

        public double getVisafee() {
            return visafee;
        }

        public void setVisafee(double visafee) {
            this.visafee = visafee;
        }

        public Object getVisafeecount() {
            return visafeecount;
        }

        public void setVisafeecount(Object visafeecount) {
            this.visafeecount = visafeecount;
        }

        public Object getOtherfeecount1() {
            return otherfeecount1;
        }

        public void setOtherfeecount1(Object otherfeecount1) {
            this.otherfeecount1 = otherfeecount1;
        }

        public Object getOtherfeecount2() {
            return otherfeecount2;
        }

        public void setOtherfeecount2(Object otherfeecount2) {
            this.otherfeecount2 = otherfeecount2;
        }

        public Object getOtherfeename1() {
            return otherfeename1;
        }

        public void setOtherfeename1(Object otherfeename1) {
            this.otherfeename1 = otherfeename1;
        }

        public double getOtherfee1() {
            return otherfee1;
        }

        public void setOtherfee1(double otherfee1) {
            this.otherfee1 = otherfee1;
        }

        public Object getOtherfeename2() {
            return otherfeename2;
        }

        public void setOtherfeename2(Object otherfeename2) {
            this.otherfeename2 = otherfeename2;
        }

        public double getOtherfee2() {
            return otherfee2;
        }

        public void setOtherfee2(double otherfee2) {
            this.otherfee2 = otherfee2;
        }

        public double getAdtaddprice() {
            return adtaddprice;
        }

        public void setAdtaddprice(double adtaddprice) {
            this.adtaddprice = adtaddprice;
        }

        public double getChdaddprice() {
            return chdaddprice;
        }

        public void setChdaddprice(double chdaddprice) {
            this.chdaddprice = chdaddprice;
        }

        public Object getCreateDateStart() {
            return createDateStart;
        }

        public void setCreateDateStart(Object createDateStart) {
            this.createDateStart = createDateStart;
        }

        public Object getCreateDateEnd() {
            return createDateEnd;
        }

        public void setCreateDateEnd(Object createDateEnd) {
            this.createDateEnd = createDateEnd;
        }

        public Object getSearchDate() {
            return searchDate;
        }

        public void setSearchDate(Object searchDate) {
            this.searchDate = searchDate;
        }

        public Object getOrderBy() {
            return orderBy;
        }

        public void setOrderBy(Object orderBy) {
            this.orderBy = orderBy;
        }

        public Object getSysdate() {
            return sysdate;
        }

        public void setSysdate(Object sysdate) {
            this.sysdate = sysdate;
        }

        public double getDifferprice() {
            return differprice;
        }

        public void setDifferprice(double differprice) {
            this.differprice = differprice;
        }

        public String getFlowstatus() {
            return flowstatus;
        }

        public void setFlowstatus(String flowstatus) {
            this.flowstatus = flowstatus;
        }

        /**
         * Returns a double; the value is not restricted to 0.0 and 1.0 by anything in this class.
         */
        public double getIsbuyerprice() {
            return isbuyerprice;
        }

        public void setIsbuyerprice(double isbuyerprice) {
            this.isbuyerprice = isbuyerprice;
        }

        public String getIsperfect() {
            return isperfect;
        }

        public void setIsperfect(String isperfect) {
            this.isperfect = isperfect;
        }

        public String getInvoicestatus() {
            return invoicestatus;
        }

        public void setInvoicestatus(String invoicestatus) {
            this.invoicestatus = invoicestatus;
        }

        public double getOrdercount() {
            return ordercount;
        }

        public void setOrdercount(double ordercount) {
            this.ordercount = ordercount;
        }

        public double getAddbuyerprice() {
            return addbuyerprice;
        }

        public void setAddbuyerprice(double addbuyerprice) {
            this.addbuyerprice = addbuyerprice;
        }

        public Object getPaydateend() {
            return paydateend;
        }

        public void setPaydateend(Object paydateend) {
            this.paydateend = paydateend;
        }

        public Object getPaydateendhour() {
            return paydateendhour;
        }

        public void setPaydateendhour(Object paydateendhour) {
            this.paydateendhour = paydateendhour;
        }

        public Object getProviderconfirmdesc() {
            return providerconfirmdesc;
        }

        public void setProviderconfirmdesc(Object providerconfirmdesc) {
            this.providerconfirmdesc = providerconfirmdesc;
        }

        public Object getSstatus() {
            return sstatus;
        }

        public void setSstatus(Object sstatus) {
            this.sstatus = sstatus;
        }

        public Object getBuyername() {
            return buyername;
        }

        public void setBuyername(Object buyername) {
            this.buyername = buyername;
        }

        public Object getProvidername() {
            return providername;
        }

        public void setProvidername(Object providername) {
            this.providername = providername;
        }

        public Object getBuyeraddr() {
            return buyeraddr;
        }

        public void setBuyeraddr(Object buyeraddr) {
            this.buyeraddr = buyeraddr;
        }

        public Object getStatbackdate() {
            return statbackdate;
        }

        public void setStatbackdate(Object statbackdate) {
            this.statbackdate = statbackdate;
        }

        public Object getEndbackdate() {
            return endbackdate;
        }

        public void setEndbackdate(Object endbackdate) {
            this.endbackdate = endbackdate;
        }

        public Object getPassamount() {
            return passamount;
        }

        public void setPassamount(Object passamount) {
            this.passamount = passamount;
        }

        public Object getOrdernum() {
            return ordernum;
        }

        public void setOrdernum(Object ordernum) {
            this.ordernum = ordernum;
        }

        public Object getPasscount() {
            return passcount;
        }

        public void setPasscount(Object passcount) {
            this.passcount = passcount;
        }

        public Object getProviderpricesum() {
            return providerpricesum;
        }

        public void setProviderpricesum(Object providerpricesum) {
            this.providerpricesum = providerpricesum;
        }

        public Object getBuyerpricesum() {
            return buyerpricesum;
        }

        public void setBuyerpricesum(Object buyerpricesum) {
            this.buyerpricesum = buyerpricesum;
        }

        public Object getFirstprice() {
            return firstprice;
        }

        public void setFirstprice(Object firstprice) {
            this.firstprice = firstprice;
        }

        public Object getTwopaydateend() {
            return twopaydateend;
        }

        public void setTwopaydateend(Object twopaydateend) {
            this.twopaydateend = twopaydateend;
        }

        public Object getTwopaydateendhour() {
            return twopaydateendhour;
        }

        public void setTwopaydateendhour(Object twopaydateendhour) {
            this.twopaydateendhour = twopaydateendhour;
        }

        public Object getDistinguish() {
            return distinguish;
        }

        public void setDistinguish(Object distinguish) {
            this.distinguish = distinguish;
        }

        public Object getCountdown() {
            return countdown;
        }

        public void setCountdown(Object countdown) {
            this.countdown = countdown;
        }

        public Object getRefundorderno() {
            return refundorderno;
        }

        public void setRefundorderno(Object refundorderno) {
            this.refundorderno = refundorderno;
        }

        public Object getStatusarr() {
            return statusarr;
        }

        public void setStatusarr(Object statusarr) {
            this.statusarr = statusarr;
        }

        public Object getContactno() {
            return contactno;
        }

        public void setContactno(Object contactno) {
            this.contactno = contactno;
        }

        public Object getProductbtype() {
            return productbtype;
        }

        public void setProductbtype(Object productbtype) {
            this.productbtype = productbtype;
        }

        public Object getLastptupdateloginname() {
            return lastptupdateloginname;
        }

        public void setLastptupdateloginname(Object lastptupdateloginname) {
            this.lastptupdateloginname = lastptupdateloginname;
        }

        public Object getTwosid() {
            return twosid;
        }

        public void setTwosid(Object twosid) {
            this.twosid = twosid;
        }

        public Object getEndpaystatus() {
            return endpaystatus;
        }

        public void setEndpaystatus(Object endpaystatus) {
            this.endpaystatus = endpaystatus;
        }

        public Object getTwoproviderprice() {
            return twoproviderprice;
        }

        public void setTwoproviderprice(Object twoproviderprice) {
            this.twoproviderprice = twoproviderprice;
        }

        public Object getPtaddprice() {
            return ptaddprice;
        }

        public void setPtaddprice(Object ptaddprice) {
            this.ptaddprice = ptaddprice;
        }

        public Object getBuyerrefundprice() {
            return buyerrefundprice;
        }

        public void setBuyerrefundprice(Object buyerrefundprice) {
            this.buyerrefundprice = buyerrefundprice;
        }

        /**
         * Declared here rather than with the fields at the top. Java allows fields anywhere in a
         * class body, and the position has no effect on the accessors. A long, unlike OrderBean's
         * Object fromdate.
         */
        private long fromdate;

        public long getFromdate() {
            return fromdate;
        }

        public void setFromdate(long fromdate) {
            this.fromdate = fromdate;
        }

        /**
         * Also a long defaulting to 0. Paired with fromdate, an unset pair reads 0 and 0, which
         * matches a stored pair of zeros.
         */
        private long backdate;

        public long getBackdate() {
            return backdate;
        }

        public void setBackdate(long backdate) {
            this.backdate = backdate;
        }

        /**
         * String here, Object in OrderBean.
         */
        private String fromcity;

        public String getFromcity() {
            return fromcity;
        }

        public void setFromcity(String fromcity) {
            this.fromcity = fromcity;
        }

        /**
         * A String here and Object in OrderBean, so a row value fits there directly, while the
         * reverse copy needs a cast.
         */
        private String linetype;

        public String getLinetype() {
            return linetype;
        }

        public void setLinetype(String linetype) {
            this.linetype = linetype;
        }

        /**
         * Same double type as OrderBean.page, so the value copies between the two classes without
         * conversion.
         */
        private double page;

        public double getPage() {
            return page;
        }

        public void setPage(double page) {
            this.page = page;
        }

        /**
         * Double, as in OrderBean; the two rows fields transfer directly.
         */
        private double rows;

        public double getRows() {
            return rows;
        }

        public void setRows(double rows) {
            this.rows = rows;
        }

        /**
         * String here and Object in OrderBean.
         */
        private String ordersource;

        public String getOrdersource() {
            return ordersource;
        }

        public void setOrdersource(String ordersource) {
            this.ordersource = ordersource;
        }

        /**
         * Object in both classes, placed among members that are String here.
         */
        private Object paytradeno;

        public Object getPaytradeno() {
            return paytradeno;
        }

        public void setPaytradeno(Object paytradeno) {
            this.paytradeno = paytradeno;
        }

        /**
         * productno and productname are String here and Object in OrderBean; producttype below
         * stays Object in both.
         */
        private String productno;

        public String getProductno() {
            return productno;
        }

        public void setProductno(String productno) {
            this.productno = productno;
        }

        private String productname;

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        private Object producttype;

        public Object getProducttype() {
            return producttype;
        }

        public void setProducttype(Object producttype) {
            this.producttype = producttype;
        }

        /**
         * String here, Object in OrderBean; calling equals on it while null throws
         * NullPointerException.
         */
        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        private Object buyercity;

        public Object getBuyercity() {
            return buyercity;
        }

        public void setBuyercity(Object buyercity) {
            this.buyercity = buyercity;
        }

        /**
         * A double, so a value such as 3.5 is kept exactly as given; nothing rounds it.
         */
        private double days;

        public double getDays() {
            return days;
        }

        public void setDays(double days) {
            this.days = days;
        }

        private String tripway;

        public String getTripway() {
            return tripway;
        }

        public void setTripway(String tripway) {
            this.tripway = tripway;
        }

        /**
         * String here, while buytelno below stays Object and buymobile is String, so the three
         * contact members differ in type.
         */
        private String buylinkman;

        public String getBuylinkman() {
            return buylinkman;
        }

        public void setBuylinkman(String buylinkman) {
            this.buylinkman = buylinkman;
        }

        /**
         * Object in both classes.
         */
        private Object buytelno;

        public Object getBuytelno() {
            return buytelno;
        }

        public void setBuytelno(Object buytelno) {
            this.buytelno = buytelno;
        }

        private String buymobile;

        public String getBuymobile() {
            return buymobile;
        }

        public void setBuymobile(String buymobile) {
            this.buymobile = buymobile;
        }

        /**
         * Object, matching OrderBean.
         */
        private Object buyemail;

        public Object getBuyemail() {
            return buyemail;
        }

        public void setBuyemail(Object buyemail) {
            this.buyemail = buyemail;
        }

        /**
         * productconfirm and towconfirmdesc are Object in both classes and are the last members
         * added to this row type.
         */
        private Object productconfirm;

        public Object getProductconfirm() {
            return productconfirm;
        }

        public void setProductconfirm(Object productconfirm) {
            this.productconfirm = productconfirm;
        }

        private Object towconfirmdesc;

        public Object getTowconfirmdesc() {
            return towconfirmdesc;
        }

        /**
         * Last setter of the row class; it replaces the stored object, null included.
         */
        public void setTowconfirmdesc(Object towconfirmdesc) {
            this.towconfirmdesc = towconfirmdesc;
        }

    }
}
