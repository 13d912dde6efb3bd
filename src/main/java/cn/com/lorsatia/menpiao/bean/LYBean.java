package cn.com.lorsatia.menpiao.bean;

import cn.com.lorsatia.tour.entity.line.ProductListGNRes;

import java.util.List;

/**
 * 首页旅游产品 (homepagetravel) reply, read with Gson: the page of products in productList.list, with
 * maxPage and the destination lists gnlist/gjlist of ProductListGNRes.
 */
public class LYBean extends ProductListGNRes {

    private ProductListBean productList;

    public ProductListBean getProductList() {
        return productList;
    }

    public static class ProductListBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String productno;
            private String productname;
            private String productpicture;
            private String productstype;
            private String adultfee;
            /**
             * 目的地: a city id (国内游) or a country id (出境游)
             */
            private String tocity;

            public String getProductno() {
                return productno;
            }

            public String getProductname() {
                return productname;
            }

            public String getProductpicture() {
                return productpicture;
            }

            public String getProductstype() {
                return productstype;
            }

            public String getAdultfee() {
                return adultfee;
            }

            public String getTocity() {
                return tocity;
            }
        }
    }
}
