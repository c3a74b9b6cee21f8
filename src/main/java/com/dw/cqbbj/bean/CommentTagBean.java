/*
 * Groups comment tags into a good list and a bad list of TagBean id/name pairs. Either list stays
 * null unless it is filled from outside.
 */
package com.dw.cqbbj.bean;

import java.util.List;

/**
 * Description：评价标签（member/app/comment/tagList）
 */
public class CommentTagBean {

    private List<TagBean> good;
    private List<TagBean> bad;

    public List<TagBean> getGood() { return good; }

    public List<TagBean> getBad() { return bad; }

    public static class TagBean {
        private String id;
        private String name;

        public String getId() { return id; }

        public String getName() { return name; }
    }
}
