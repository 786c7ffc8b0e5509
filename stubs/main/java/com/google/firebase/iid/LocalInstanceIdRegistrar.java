// Stand-in for the FCM registration service behind FirebaseMessaging.getToken()/deleteToken(): the token is made and kept on this device.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocalInstanceIdRegistrar implements ComponentRegistrar {

    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(FirebaseInstanceIdInternal.class)
                .add(Dependency.required(Context.class))
                .factory(c -> new LocalInstanceId(c.get(Context.class)))
                .build());
    }

    static final class LocalInstanceId implements FirebaseInstanceIdInternal {
        private final SharedPreferences prefs;
        private final List<NewTokenListener> listeners = new CopyOnWriteArrayList<>();

        LocalInstanceId(Context context) {
            prefs = context.getSharedPreferences("local-instance-id", Context.MODE_PRIVATE);
        }

        @Override
        public synchronized String getId() {
            String id = prefs.getString("id", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString("id", id).apply();
            }
            return id;
        }

        @Override
        public synchronized String getToken() {
            return prefs.getString("token", null);
        }

        @Override
        public Task<String> getTokenTask() {
            String token;
            boolean created = false;
            synchronized (this) {
                token = getToken();
                if (token == null) {
                    // The token is made locally from the id and a random UUID and is never
                    // registered with a server.
                    token = getId() + ":" + UUID.randomUUID();
                    prefs.edit().putString("token", token).apply();
                    created = true;
                }
            }
            if (created) {
                for (NewTokenListener listener : listeners) listener.onNewToken(token);
            }
            return Tasks.forResult(token);
        }

        @Override
        public synchronized void deleteToken(String senderId, String scope) {
            prefs.edit().remove("token").apply();
        }

        @Override
        public void addNewTokenListener(NewTokenListener listener) {
            listeners.add(listener);
        }
    }
}
