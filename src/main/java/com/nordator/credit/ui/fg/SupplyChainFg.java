package com.nordator.credit.ui.fg;

/**
 * Customer (type 1) or supplier (type 2) tab of the company card. It takes the same "companyId",
 * "type" and "edit" arguments as CompanySupplyChainFg and is that list; ButterKnife and EventBus
 * use the parent's binding and subscriber.
 */
public class SupplyChainFg extends CompanySupplyChainFg {
}
