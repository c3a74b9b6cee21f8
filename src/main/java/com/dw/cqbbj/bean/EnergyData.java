/*
 * Wraps a single energy value, kept as a String as received.
 */
package com.dw.cqbbj.bean;

/**
 * Description：他人能量值（member/app/search/energyNoPay）
 */
public class EnergyData {

    private String energy;

    public String getEnergy() { return energy; }
}
