package com.velvotor.cn.dy.series.pay;

/**
 * One package offer of a series: unlock unlockCount episodes at discount (a factor such as 0.8;
 * a value above 1 is read as "折", 8 = 0.8). price (fen) is filled by DemoPriceDetail.formatData.
 */
public class DemoPackagePrice {

    private int unlockCount;
    private double discount;
    private long price;

    public int getUnlockCount() {
        return unlockCount;
    }

    public void setUnlockCount(int unlockCount) {
        this.unlockCount = unlockCount;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public long getPrice() {
        return price;
    }

    void setPrice(long price) {
        this.price = price;
    }
}
