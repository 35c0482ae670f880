/*
 * Plain mutable holder; id is kept as text, not a number.
 */
package ringtone.model;

/**
 * One phone number of a contact, with the contact's name and id.
 */
public class ContactEntry {
    public String name;
    public String number;
    public String id;
}
