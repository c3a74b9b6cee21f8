/*
 * Holds seven values as Strings behind plain getters and setters, with no arithmetic or checks.
 */
package com.dw.cqbbj.bean;

public class PieceCancelBean {

    private String part_buy_id;
    /**
     * Price, counts, percent and integral values are all Strings here, so callers must parse them
     * before any arithmetic, and a null or non-numeric value will fail that parsing.
     */
    private String price;
    private String buy_num;
    /**
     * buy_num and buyed_num are separate fields with independent setters; nothing here relates one
     * to the other.
     */
    private String buyed_num;
    private String tax_percent;
    private String tax_integral;
    private String refund_integral;

    public String getPart_buy_id() {
        return part_buy_id;
    }

    public void setPart_buy_id(String part_buy_id) {
        this.part_buy_id = part_buy_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(String buy_num) {
        this.buy_num = buy_num;
    }

    public String getBuyed_num() {
        return buyed_num;
    }

    public void setBuyed_num(String buyed_num) {
        this.buyed_num = buyed_num;
    }

    public String getTax_percent() {
        return tax_percent;
    }

    public void setTax_percent(String tax_percent) {
        this.tax_percent = tax_percent;
    }

    public String getTax_integral() {
        return tax_integral;
    }

    public void setTax_integral(String tax_integral) {
        this.tax_integral = tax_integral;
    }

    public String getRefund_integral() {
        return refund_integral;
    }

    public void setRefund_integral(String refund_integral) {
        this.refund_integral = refund_integral;
    }
}
