/*
 * Pairs a User with a list of rule entries, each holding explain text, an invitation string and an
 * image link.
 */
package com.galtavel.hhbshop.bean;

import java.util.List;

public class LoginBean {

    public User user;
    public List<RuleBean> rule;

    public static class RuleBean {

        public String explain;
        public String invitation;
        public String imgSrc;//图片链接
    }
}
