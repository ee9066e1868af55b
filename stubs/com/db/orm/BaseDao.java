// Stands in for the ORM library com.db.orm.BaseDao: an SQLite table built from the entity class's
// annotations (@Table name, @Column fields, @Id as the auto-increment key), with insert and query.
package com.db.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class BaseDao<T> extends SQLiteOpenHelper {

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface Table {
        String name();
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface Id {
    }

    /** An empty name means the field's name. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface Column {
        String name() default "";
    }

    private final String tableName;

    private final List<Field> columns = new ArrayList<Field>();

    public BaseDao(Context context, String dbName, int version, Class<T> entityClass) {
        super(context, dbName, null, version);
        tableName = entityClass.getAnnotation(Table.class).name();
        for (Field field : entityClass.getDeclaredFields()) {
            if (field.isAnnotationPresent(Column.class)) {
                field.setAccessible(true);
                columns.add(field);
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("CREATE TABLE " + tableName + " (");
        for (int i = 0; i < columns.size(); i++) {
            Field field = columns.get(i);
            sql.append(i == 0 ? "" : ", ").append(columnName(field)).append(isInteger(field) ? " INTEGER" : " TEXT");
            if (field.isAnnotationPresent(Id.class)) {
                sql.append(" PRIMARY KEY AUTOINCREMENT");
            }
        }
        db.execSQL(sql.append(")").toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + tableName);
        onCreate(db);
    }

    /** Null fields are left out (an unset @Id is assigned by SQLite). Returns the new row id. */
    public long insert(T entity) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns) {
                Object value = field.get(entity);
                if (value != null && isInteger(field)) {
                    values.put(columnName(field), ((Number) value).longValue());
                } else if (value != null) {
                    values.put(columnName(field), value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return getWritableDatabase().insert(tableName, null, values);
    }

    /** All rows. */
    public Cursor query() {
        return getReadableDatabase().query(tableName, null, null, null, null, null, null);
    }

    private static String columnName(Field field) {
        String name = field.getAnnotation(Column.class).name();
        return name.isEmpty() ? field.getName() : name;
    }

    private static boolean isInteger(Field field) {
        Class<?> type = field.getType();
        return type == Integer.class || type == Long.class || type == int.class || type == long.class;
    }
}
