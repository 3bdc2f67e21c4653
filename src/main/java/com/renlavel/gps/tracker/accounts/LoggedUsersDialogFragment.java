/*
 * Shows the user accounts saved in Realm as a list; tapping a name hands its stored record to a
 * LoggedUsersListener and closes the dialog. Names are loaded in onCreate, before the view exists,
 * and that same list backs the adapter built in onViewCreated. Swiping a row and tapping its
 * DELETE button removes that user from Realm, unless it is the signed-in user, and the list is
 * then reloaded. The add button asks the listener for a new login while fewer than five names are
 * stored. setListener must be called before the add button or a row is tapped.
 */
package com.renlavel.gps.tracker.accounts;

import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.databinding.LoggedUsersDialogBinding;
import com.renlavel.gps.tracker.model.LoginedUserDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.realm.Realm;
import io.realm.RealmQuery;

public class LoggedUsersDialogFragment extends androidx.fragment.app.DialogFragment implements LoggedUsersAdapter.UserClickListener, SwipeActionCallback.OnSwipeListener {

    LoggedUsersDialogBinding binding;
    LoggedUsersAdapter adapter;
    List<String> userNames;
    /**
     * Rebuilt by each loadUserNames call; it maps a name to its Realm record so that a tap can
     * return the full record.
     */
    Map<String, LoginedUserDao> userMap;
    LoggedUsersListener listener;

    public static LoggedUsersDialogFragment newInstance() {
        return new LoggedUsersDialogFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userNames = loadUserNames();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.logined_users_dialog_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = LoggedUsersDialogBinding.bind(view);
        adapter = new LoggedUsersAdapter(getActivity(), userNames);
        adapter.setUserClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        binding.addButton.setOnClickListener(v -> {
            // The cap counts distinct stored names, so five saved users block a sixth.
            if (userNames.size() >= 5) {
                Toast.makeText(getActivity(), "are allow only 5 users logged in at a time", Toast.LENGTH_SHORT).show();
            } else {
                listener.onAddUser();
            }
        });
        final SwipeActionCallback swipeCallback = new SwipeActionCallback(this);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeCallback);
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);

        // ItemDecoration.onDraw runs before the rows are drawn, so the buttons show only where a
        // swiped row has slid aside.
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);
                // Draw the swipe action buttons
                swipeCallback.drawActions(c);
            }
        });


    }

    /**
     * Deletes every stored record whose name equals the one at index, all in one transaction. It
     * then returns a freshly loaded list instead of editing the old one.
     */
    public List<String> removeUser(int index) {
        Realm realm = new RealmHelper().openRealm();
        realm.beginTransaction();
        RealmQuery<LoginedUserDao> userDaoRealmQuery = realm.where(LoginedUserDao.class);
        userDaoRealmQuery.equalTo("userName", userNames.get(index));
        userDaoRealmQuery.findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
        List<String> loginedUsers = loadUserNames();
        return loginedUsers;
    }

    public List<String> loadUserNames() {
        Realm realm = new RealmHelper().openRealm();
        // Keying by name merges records that share a name into one entry, keeping the last one the
        // query returns. The resulting list follows HashMap order, not insertion or alphabetical
        // order.
        userMap = new HashMap<>();
        for (LoginedUserDao loginUserDao : realm.where(LoginedUserDao.class).findAll()) {
            userMap.put(loginUserDao.getUserName(), loginUserDao);
        }
        List<String> loginedUsers = new ArrayList<>(userMap.keySet());
        return loginedUsers;
    }

    public void setListener(LoggedUsersListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSwipe(int pos) {
        // The signed-in user can't be removed here; the list is left unchanged.
        if (Prefs.getUsername().equals(userNames.get(pos))) {
            Toast.makeText(getActivity(), "switch user first", Toast.LENGTH_SHORT).show();
        } else {
            userNames = removeUser(pos);
            adapter.setUserNames(userNames);
        }
    }

    @Override
    public void onUserClick(String user) {
        listener.onUserSelected(userMap.get(user));
        dismiss();
    }

    public interface LoggedUsersListener {
        public void onUserSelected(LoginedUserDao user);

        public void onAddUser();
    }
}
