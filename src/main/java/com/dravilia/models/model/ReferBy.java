/*
 * Holds one boxed Boolean flag, which may be null as well as true or false.
 */
package com.dravilia.models.model;

public class ReferBy {

    private Boolean usedRefer;

    public Boolean getUsedRefer() {
        return usedRefer;
    }

    public void setUsedRefer(Boolean usedRefer) {
        this.usedRefer = usedRefer;
    }

}
