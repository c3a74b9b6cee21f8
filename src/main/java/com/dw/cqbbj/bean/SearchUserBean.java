/*
 * One search hit held in public fields; gender is an int.
 */
package com.dw.cqbbj.bean;

/**
 * Description：搜索用户条目（member/app/search/user）
 */
public class SearchUserBean {

    public String id;
    public String portrait;
    public String name;
    public int gender;
    public String mobile;
}
