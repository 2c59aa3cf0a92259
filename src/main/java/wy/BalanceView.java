package wy;

import creditview.CreditInfoHost;

/**
 * The wallet page as its controller sees it when it shows the balance: the credit page, whose
 * balance field the controller fills once the page is attached.
 */
public interface BalanceView extends CreditInfoHost {
}
