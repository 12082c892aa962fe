/*
 * Holds fixed billing identifiers: the one-time unlock product id, the subscription product id and
 * the key string used for signature checks. It also looks up the product ids for a given purchase
 * type.
 */
package com.obnevik.androiddialer.billing;

import java.util.Arrays;
import java.util.List;

public final class BillingConsts {

    // Unlock Dialer account
    public static final String SKU_UNLOCK = "com.obnevik.androiddialer.unlock";
    public static final String SKU_SUBSCRIPTION = "sub_unlock_2";

    /**
     * Handed to IabHelper2 and to Security.generatePublicKey when purchase signatures are
     * verified.
     */
    public static final String base64EncodedPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAuf0UFIH3xC1AA8gP2OGB6TpZ2M3PFoGYi0uDxzv+yw3dk8aa5+1dpFpHVMY2pPyaWO46BCtyxR+YzMe6csekcPPDozyTMhc/LH6wsoDaiOw2HWX4IEhVkv9H1nJs2bKOcpeboJDTQeXLyQ0JLYVdkYZdfMuaYnM6GiJTXF81CmXh5sOCuBxN9dlQv7sfRDAsnK3JZsgo8xo2PIofG6h34Qh71+fOfkDTYhEIW/E6Aty+NQ9uYYxckDhThvgiwwtkUd+Fj0RLZ24EJ7eCInVVMLfiUiKrZo49vUEnSbyw/wqvql440XwPw81xKPAjGoUy139STC15Hqf39nwGKd4NKwIDAQAB";
    public static final String[] IN_APP_SKUS = {
            SKU_UNLOCK,
    };
    public static final String[] SUBSCRIPTIONS_SKUS = {
            SKU_SUBSCRIPTION,
    };

    private BillingConsts(){ }

    /**
     * Any type other than "inapp" yields the subscription list, and a null type throws. The result
     * is a fixed-size view backed by the array.
     */
    public static final List<String> getSkuList(String skuType){
      return skuType.equals("inapp") ? Arrays.asList(IN_APP_SKUS) : Arrays.asList(SUBSCRIPTIONS_SKUS);
    }

}
