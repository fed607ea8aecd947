/*
 * A flat receipt-address record filled through setters for address, name, phone, id and status.
 * The select flag has a getter but no setter here, and Java starts it as false.
 */
package com.welvefen.sqp.hl.data.bean;

import java.io.Serializable;

// Local address item; Serializable because it comes back as the "data" extra of an Intent.
public class ReceiptAddressBean implements Serializable {

    /**
     * Free-text address kept exactly as set; nothing here splits or checks it.
     */
    private String address;
    private String name;
    private String phone;
    /**
     * False until set by something outside these accessors.
     */
    private boolean select;
    private String id;
    /**
     * Int status, 0 until setStatus is called.
     */
    private int status;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isSelect() {
        return select;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
