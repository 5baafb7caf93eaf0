/*
 * Holds one order's user id, vrId, order number and total fee.
 */
package com.galtavel.hhbshop.bean;

public class ReYunOrderC {
    public int userId;
    public int vrId;
    public String orderNo;
    /**
     * totalFee is a float, which holds about seven significant digits.
     */
    public float totalFee;
}
