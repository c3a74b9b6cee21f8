/*
 * Serializable tree node: each entry can hold child entries of the same type in sub.
 */
package com.dw.cqbbj.bean;

import java.io.Serializable;
import java.util.List;

public class FirstType implements Serializable {

    public String id;
    public String name;
    public String icon;
    public String desc;
    public List<FirstType> sub;
}
