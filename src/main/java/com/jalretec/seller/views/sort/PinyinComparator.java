/*
 * A null first letter is read as "#", and entries with "#" go after all others. The rest compare
 * their first letters with case-sensitive String.compareTo, and ties fall to the pinyin, or the
 * express name when there is no pinyin, or "" when both are null, compared ignoring case.
 */
package com.jalretec.seller.views.sort;

import com.jalretec.seller.Bean.order.ExpressInfoBean;

import java.util.Comparator;

/**
 * 功能 : 按拼音首字母排序, "#" 排在最后; 首字母相同时按拼音(无拼音时按名称)排序
 */
public class PinyinComparator implements Comparator<ExpressInfoBean.DataBean> {

    @Override
    public int compare(ExpressInfoBean.DataBean o1, ExpressInfoBean.DataBean o2) {
        String first1 = o1.getFirstPinYin() == null ? "#" : o1.getFirstPinYin();
        String first2 = o2.getFirstPinYin() == null ? "#" : o2.getFirstPinYin();
        boolean other1 = "#".equals(first1);
        boolean other2 = "#".equals(first2);
        if (other1 != other2) {
            // For example, "#" against "S" returns 1, placing the "#" entry later.
            return other1 ? 1 : -1;
        }
        int result = first1.compareTo(first2);
        if (result != 0) {
            return result;
        }
        return nameOf(o1).compareToIgnoreCase(nameOf(o2));
    }

    private String nameOf(ExpressInfoBean.DataBean bean) {
        if (bean.getPinYin() != null) {
            return bean.getPinYin();
        }
        return bean.getExpName() == null ? "" : bean.getExpName();
    }
}
