package com.dravilia.models.response;

/**
 * All text: deduction is shown as is, amount is parsed as a number, _id is the plan id.
 */
public class PromoResponse {
    public String _id;
    public String offerPrice;
    public String deduction;
    public String amount;
}
