/* Stand-in for androidx.core.app.NotificationCompat: its Builder and Action (with Action.Builder), on
 * android.app.Notification. */
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/**
 * NotificationCompat stand-in.
 */
public final class NotificationCompat {

    /**
     * NotificationCompat.Action stand-in: a framework Notification.Action.
     */
    public static class Action extends Notification.Action {

        Action(int icon, CharSequence title, PendingIntent intent) {
            super(icon, title, intent);
        }

        /**
         * NotificationCompat.Action.Builder stand-in.
         */
        public static class Builder {
            private final int icon;
            private final CharSequence title;
            private final PendingIntent intent;

            public Builder(int icon, CharSequence title, PendingIntent intent) {
                this.icon = icon;
                this.title = title;
                this.intent = intent;
            }

            public Action build() {
                return new Action(icon, title, intent);
            }
        }
    }

    /**
     * NotificationCompat.Builder stand-in: a framework Notification.Builder, whose setters and
     * build() it uses as they are.
     */
    public static class Builder extends Notification.Builder {

        public Builder(Context context, String channelId) {
            super(context, channelId);
        }
    }
}
