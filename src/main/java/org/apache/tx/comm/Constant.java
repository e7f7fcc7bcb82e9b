/*
 * Holds static keys; BANNER_KEY is the slot UnifiedBannerView loads.
 */
package org.apache.tx.comm;

public class Constant {

    public static String TX_KEY = "YOUR_TX_APP_ID";
    public static String BANNER_KEY = "YOUR_TX_BANNER_POS_ID";


}
