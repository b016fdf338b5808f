/*
 * Contact row holder fixed to multi-select mode by passing true to its parent constructor.
 */
package com.jalretec.seller.WyServer.business.contact.selector.viewholder;

/**
 * 多选模式
 *
 */
public class ContactsMultiSelectHolder extends ContactsSelectHolder {

    public ContactsMultiSelectHolder() {
        super(true);
    }
}
