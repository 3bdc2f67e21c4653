/* Stand-in for Realm Java's io.realm.Realm (its native storage has no JVM build): an object store that keeps each configuration's objects as Gson JSON in a file of that name in the app's files folder. */
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The objects of one configuration, read from its file when first opened and written back whole
 * on each commit. Every caller of one configuration shares the same open store until the last
 * one closes it.
 */
public class Realm {
    static final Gson gson = new Gson();
    static Context context;
    private static final Map<File, Realm> open = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;

    private final File file;
    private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
    private int references;

    private Realm(File file) {
        this.file = file;
        if (!file.exists())
            return;
        try {
            JsonObject stored = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> table : stored.entrySet()) {
                Class<? extends RealmObject> type = Class.forName(table.getKey()).asSubclass(RealmObject.class);
                for (JsonElement row : table.getValue().getAsJsonArray())
                    copyToRealm(gson.fromJson(row, type));
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
    }

    /** Keeps the application context whose files folder holds the stores; a new process opens every store afresh. */
    public static void init(Context context) {
        Realm.context = context.getApplicationContext();
        open.clear();
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    /** Forgets the store and deletes its file. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        open.remove(configuration.file);
        return configuration.file.delete();
    }

    public static Realm getDefaultInstance() {
        Realm realm = open.computeIfAbsent(defaultConfiguration.file, Realm::new);
        realm.references++;
        return realm;
    }

    /** Gives back one getDefaultInstance; the last one closes the store, which the next getDefaultInstance reads again from its file. */
    public void close() {
        if (--references == 0)
            open.remove(file);
    }

    /** Changes are made on the stored objects themselves and saved by commitTransaction. */
    public void beginTransaction() {
    }

    public void commitTransaction() {
        JsonObject stored = new JsonObject();
        tables.forEach((type, rows) -> stored.add(type.getName(), gson.toJsonTree(rows)));
        try {
            Files.write(file.toPath(), stored.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }

    public <E extends RealmObject> E copyToRealm(E object) {
        table(object.getClass()).add(object);
        object.realm = this;
        return object;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> type) {
        return new RealmQuery<>(table(type).stream().map(type::cast).collect(Collectors.toList()));
    }

    List<RealmObject> table(Class<?> type) {
        return tables.computeIfAbsent(type, t -> new ArrayList<>());
    }
}
