/*
 * Lists saved user names in a RecyclerView and passes a tapped name to a UserClickListener. The
 * row whose name matches the signed-in username gets a check icon. setUserNames swaps in a new
 * list and redraws every row.
 */
package com.renlavel.gps.tracker.accounts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.databinding.LoggedUsersItemBinding;

import java.util.List;

public class LoggedUsersAdapter extends RecyclerView.Adapter<LoggedUsersAdapter.UserViewHolder> {

    List<String> userNames;
    Context context;
    /**
     * Read once in the constructor, so a later username change shows only after a new adapter is
     * built.
     */
    String currentUser;
    UserClickListener listener;

    public LoggedUsersAdapter(Context context, List<String> userNames) {
        this.context = context;
        this.userNames = userNames;
        currentUser = Prefs.getUsername();
    }

    @Override
    public int getItemCount() {
        return userNames.size();
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {
        String userName = userNames.get(position);
        holder.binding.userNameText.setText(userNames.get(position));
        // INVISIBLE rather than GONE keeps the icon's space, so rows line up whether or not they
        // are checked.
        int visibility = currentUser.equals(userName) ? View.VISIBLE : View.INVISIBLE;
        holder.binding.checkIcon.setVisibility(visibility);
        // The listener must be set through setUserClickListener before any row is tapped; the name
        // is looked up by the position bound here.
        holder.binding.rootLayout.setOnClickListener(v ->
                listener.onUserClick(userNames.get(position))
        );
    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.logined_user_item, parent, false);
        return new UserViewHolder(view);
    }

    public void setUserClickListener(UserClickListener listener) {
        this.listener = listener;
    }

    public void setUserNames(List<String> users) {
        userNames = users;
        // Every row is redrawn, since no difference between the old and new lists is computed.
        notifyDataSetChanged();
    }

    public class UserViewHolder extends RecyclerView.ViewHolder {
        LoggedUsersItemBinding binding;

        public UserViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = LoggedUsersItemBinding.bind(itemView);
        }
    }

    interface UserClickListener {
        public void onUserClick(String user);

    }
}
