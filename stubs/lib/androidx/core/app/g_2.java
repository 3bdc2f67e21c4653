/* Stand-in for androidx.core.app.NotificationCompat (shrunk androidx.core.app.g_2): its Builder
 * (c_2) and Action (a_2, with Action.Builder a_3) under the shrunk names, on
 * android.app.Notification. */
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/**
 * NotificationCompat stand-in.
 */
public final class g_2 {

    /**
     * NotificationCompat.Action stand-in: a framework Notification.Action.
     */
    public static class a_2 extends Notification.Action {

        a_2(int icon, CharSequence title, PendingIntent intent) {
            super(icon, title, intent);
        }

        /**
         * NotificationCompat.Action.Builder stand-in.
         */
        public static class a_3 {
            private final int icon;
            private final CharSequence title;
            private final PendingIntent intent;

            public a_3(int icon, CharSequence title, PendingIntent intent) {
                this.icon = icon;
                this.title = title;
                this.intent = intent;
            }

            /** build() */
            public a_2 a() {
                return new a_2(icon, title, intent);
            }
        }
    }

    /**
     * NotificationCompat.Builder stand-in: a framework Notification.Builder.
     */
    public static class c_2 extends Notification.Builder {

        public c_2(Context context, String channelId) {
            super(context, channelId);
        }

        /** addAction(Action) */
        public c_2 b(a_2 action) {
            addAction(action);
            return this;
        }

        /** build() */
        public Notification c() {
            return build();
        }

        /** setAutoCancel(boolean) */
        public c_2 f(boolean autoCancel) {
            setAutoCancel(autoCancel);
            return this;
        }

        /** setChannelId(String) */
        public c_2 g(String channelId) {
            setChannelId(channelId);
            return this;
        }

        /** setContentText(CharSequence) */
        public c_2 j(CharSequence text) {
            setContentText(text);
            return this;
        }

        /** setContentTitle(CharSequence) */
        public c_2 k(CharSequence title) {
            setContentTitle(title);
            return this;
        }

        /** setOngoing(boolean) */
        public c_2 p(boolean ongoing) {
            setOngoing(ongoing);
            return this;
        }

        /** setPriority(int) */
        public c_2 q(int priority) {
            setPriority(priority);
            return this;
        }

        /** setProgress(int, int, boolean) */
        public c_2 r(int max, int progress, boolean indeterminate) {
            setProgress(max, progress, indeterminate);
            return this;
        }

        /** setSmallIcon(int) */
        public c_2 s(int icon) {
            setSmallIcon(icon);
            return this;
        }
    }
}
