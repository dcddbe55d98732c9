// Stand-in for the Tapjoy SDK's TJEarnedCurrencyListener: currency earned from a placement.
package com.tapjoy;

public interface TJEarnedCurrencyListener {
    void onEarnedCurrency(String currencyName, int amount);
}
