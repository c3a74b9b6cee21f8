/*
 * Holds a list of comments and a list of tags in public fields with no accessors.
 */
package com.dw.cqbbj.bean;

import java.util.List;

//评论
public class CommentData {
    public List<Comment> list;
    //标签列表
    public List<Tag> tag;

    /**
     * Comment and Tag are non-static inner classes, so each instance is tied to an enclosing
     * CommentData.
     */
    public class Comment {
        public String addtime;
        public String code;
        public String content;
        public String demand_id;
        public int gender;
        public String member_id;
        public String name;
        public String portrait;
        public List<String> tag;

    }

    //标签
    public class Tag {
        public String name;
        public String num;
    }
}
