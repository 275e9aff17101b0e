package com.px.fansme.Entity;

/**
 * Answer of GET_COIN_CONFIG: what one coin is worth in yuan and how many coins the user may
 * withdraw at most.
 */
public class CoinConfigResponse {

    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Coin rate and the user's withdrawable coins, both as decimal strings.
     */
    public static class DataBean {

        private String capital;
        private String mycapital;

        public String getCapital() {
            return capital;
        }

        public String getMycapital() {
            return mycapital;
        }
    }
}
