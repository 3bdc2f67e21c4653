/* Stand-in for Realm Java's io.realm.RealmConfiguration: names the file in the app's files folder that holds a store. */
package io.realm;

import java.io.File;

/** Which store to open: a file in the files folder of the context given to Realm.init. */
public class RealmConfiguration {
    final File file;

    private RealmConfiguration(File file) {
        this.file = file;
    }

    /** Builds a configuration; call Realm.init first. */
    public static class Builder {
        private String name;

        public Builder name(String filename) {
            this.name = filename;
            return this;
        }

        /** Objects are stored by field name, so a new version needs no migration here. */
        public Builder schemaVersion(long version) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(Realm.context.getFilesDir(), name));
        }
    }
}
