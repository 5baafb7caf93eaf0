/*
 * Holds a single comment record with the same fields as CLBean.DataBean, score included as an int.
 */
package com.galtavel.hhbshop.bean;

import java.util.List;

public class CommentListBean {
    public String content;
    public int score;
    public int userId;
    public int commentId;
    public String nickname;
    public String avatarUrl;
    public long commentTime;
    public List<String> imgs;
}
