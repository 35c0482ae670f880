/*
 * Shows contacts as rows of name and phone number in a RecyclerView and hands each row's tap to
 * SetContactRingtoneListener, which asks whether to set that contact's ringtone. That click
 * handler reaches back through the adapter for both the contacts list and the listener, so these
 * fields are shared state rather than private details.
 */
package ringtone.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.R;

import java.util.ArrayList;

import ringtone.model.ContactEntry;

public class ContactAdapter extends RecyclerView.Adapter {
    public Context context;
    public OnContactSelectedListener listener;
    public ArrayList<ContactEntry> contacts;

    public ContactAdapter(Context context, ArrayList<ContactEntry> contacts, OnContactSelectedListener listener) {
        this.context = context;
        this.contacts = contacts;
        this.listener = listener;
    }

    @Override
    public ContactHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.contactlist, parent, false);
        return new ContactHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        ContactHolder holder = (ContactHolder) viewHolder;
        ContactEntry entry = contacts.get(pos);
        holder.nameView.setText(entry.name);
        holder.phoneView.setText(entry.number);
        // The row index is fixed at bind time; if contacts changes, the adapter must be notified
        // so rows rebind, or a tap would pick the wrong entry or go out of range.
        holder.rootLayout.setOnClickListener(new SetContactRingtoneListener(this, pos));
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    /**
     * Declares no methods; SetContactRingtoneListener casts the object stored in listener to
     * ContactActivity, so any other implementation would fail with ClassCastException on a row
     * tap.
     */
    public interface OnContactSelectedListener {
    }

    public class ContactHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView phoneView;
        public RelativeLayout rootLayout;

        public ContactHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.txtname);
            phoneView = view.findViewById(R.id.txtphno);
            LinearLayout callLayout = view.findViewById(R.id.cid);
            ImageView callerImageView = view.findViewById(R.id.cimg);
            rootLayout = view.findViewById(R.id.rl_main);
        }
    }
}
