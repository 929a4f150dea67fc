/*
 * Stores MyRouteEntity objects in the my_routes table and reads them back, flattening each
 * entity's RouteEntity and its start and end PointEntity into eight columns (id, routeId, then
 * three start_ and three end_ point columns). Each write method returns a Completable that runs
 * nothing until subscribed; on subscription it runs one of the adapters or the shared delete
 * statement inside a transaction on the shared db. Each read method builds and binds its query as
 * soon as it is called, runs it inside an RxRoom Single, rebuilds the nested objects from the
 * cursor, and releases the query only when the callable is finalized. Write and read sides must
 * agree on the column layout, since null nested objects are encoded as all-null columns and
 * decoded by the same rule.
 */
package jp.co.peltara.data.local.database.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import jp.co.peltara.data.local.database.entity.MyRouteEntity;
import jp.co.peltara.data.local.database.entity.PointEntity;
import jp.co.peltara.data.local.database.entity.RouteEntity;

public final class MyRouteDao_Impl implements MyRouteDao {
    /**
     * Database that every adapter, shared statement and query in this class runs against; every
     * write method opens and ends its transaction on it.
     */
    private final RoomDatabase db;
    
    /**
     * INSERT OR ABORT adapter used by insert: a row whose id already exists makes the statement
     * fail instead of overwriting it.
     */
    private final EntityInsertionAdapter<MyRouteEntity> insertionAdapter;
    
    /**
     * INSERT OR REPLACE adapter used by upsert: a row with the same id is replaced by the new
     * values instead of causing an error.
     */
    private final EntityInsertionAdapter<MyRouteEntity> replaceInsertionAdapter;
    
    /**
     * Delete adapter that matches rows on id alone.
     */
    private final EntityDeletionOrUpdateAdapter<MyRouteEntity> deletionAdapter;
    
    /**
     * Update adapter that rewrites all eight columns of the row whose id matches the entity's id.
     */
    private final EntityDeletionOrUpdateAdapter<MyRouteEntity> updateAdapter;
    
    /**
     * Reusable delete-by-id statement for deleteAt, which has a bare id and no entity; every
     * acquire must be paired with a release.
     */
    private final SharedSQLiteStatement deleteAtStatement;

    /**
     * Builds the adapters and shared statement once, so each DAO call reuses the same SQL text and
     * binding code; no SQL runs here.
     */
    public MyRouteDao_Impl(RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapter = new EntityInsertionAdapter<MyRouteEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) lets SQLite assign a new id when the entity id is 0
                return "INSERT OR ABORT INTO `my_routes` (`id`,`routeId`,`start_pointId`,`start_pointStateFlag`,`start_lineId`,`end_pointId`,`end_pointStateFlag`,`end_lineId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MyRouteEntity value) {
                // Bind indexes 1 to 8 follow the column list in the query text, so adding or
                // reordering a column means renumbering every bind below. For example, id 5 gives
                // nullif(5, 0) = 5 and the row keeps id 5.
                stmt.bindLong(1, value.getId());
                final RouteEntity _tmpRoute = value.getRoute();
                // A null route writes NULL into all seven nested columns, which the read side
                // turns back into a null route. A non-null route always writes routeId, so it
                // reads back as non-null even when both points are null.
                if (_tmpRoute != null) {
                    stmt.bindLong(2, _tmpRoute.getRouteId());
                    final PointEntity _tmpStartPoint = _tmpRoute.getStartPoint();
                    // A null start point nulls columns 3 to 5. A non-null point always writes 0 or
                    // 1 into its flag column, so it never reads back as null, even when its
                    // pointId and lineId are both null.
                    if (_tmpStartPoint != null) {
                        if (_tmpStartPoint.getPointId() == null) {
                            stmt.bindNull(3);
                        } else {
                            stmt.bindString(3, _tmpStartPoint.getPointId());
                        }
                        final int _tmp;
                        // The boolean is stored as the integer 1 or 0; the read side treats any
                        // nonzero value as true.
                        _tmp = _tmpStartPoint.getPointStateFlag() ? 1 : 0;
                        stmt.bindLong(4, _tmp);
                        if (_tmpStartPoint.getLineId() == null) {
                            stmt.bindNull(5);
                        } else {
                            stmt.bindString(5, _tmpStartPoint.getLineId());
                        }
                    } else {
                        stmt.bindNull(3);
                        stmt.bindNull(4);
                        stmt.bindNull(5);
                    }
                    // End point uses columns 6 to 8 with the same null rules as the start point.
                    final PointEntity _tmpEndPoint = _tmpRoute.getEndPoint();
                    if (_tmpEndPoint != null) {
                        if (_tmpEndPoint.getPointId() == null) {
                            stmt.bindNull(6);
                        } else {
                            stmt.bindString(6, _tmpEndPoint.getPointId());
                        }
                        final int _tmp_1;
                        _tmp_1 = _tmpEndPoint.getPointStateFlag() ? 1 : 0;
                        stmt.bindLong(7, _tmp_1);
                        if (_tmpEndPoint.getLineId() == null) {
                            stmt.bindNull(8);
                        } else {
                            stmt.bindString(8, _tmpEndPoint.getLineId());
                        }
                    } else {
                        stmt.bindNull(6);
                        stmt.bindNull(7);
                        stmt.bindNull(8);
                    }
                } else {
                    stmt.bindNull(2);
                    stmt.bindNull(3);
                    stmt.bindNull(4);
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                    stmt.bindNull(7);
                    stmt.bindNull(8);
                }
            }
        };
        this.replaceInsertionAdapter = new EntityInsertionAdapter<MyRouteEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `my_routes` (`id`,`routeId`,`start_pointId`,`start_pointStateFlag`,`start_lineId`,`end_pointId`,`end_pointStateFlag`,`end_lineId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MyRouteEntity value) {
                // Binding is identical to insertionAdapter; only the conflict clause in the SQL
                // differs, so a change to one bind method must be copied to the other.
                stmt.bindLong(1, value.getId());
                final RouteEntity _tmpRoute = value.getRoute();
                if (_tmpRoute != null) {
                    stmt.bindLong(2, _tmpRoute.getRouteId());
                    final PointEntity _tmpStartPoint = _tmpRoute.getStartPoint();
                    if (_tmpStartPoint != null) {
                        if (_tmpStartPoint.getPointId() == null) {
                            stmt.bindNull(3);
                        } else {
                            stmt.bindString(3, _tmpStartPoint.getPointId());
                        }
                        final int _tmp;
                        _tmp = _tmpStartPoint.getPointStateFlag() ? 1 : 0;
                        stmt.bindLong(4, _tmp);
                        if (_tmpStartPoint.getLineId() == null) {
                            stmt.bindNull(5);
                        } else {
                            stmt.bindString(5, _tmpStartPoint.getLineId());
                        }
                    } else {
                        stmt.bindNull(3);
                        stmt.bindNull(4);
                        stmt.bindNull(5);
                    }
                    final PointEntity _tmpEndPoint = _tmpRoute.getEndPoint();
                    if (_tmpEndPoint != null) {
                        if (_tmpEndPoint.getPointId() == null) {
                            stmt.bindNull(6);
                        } else {
                            stmt.bindString(6, _tmpEndPoint.getPointId());
                        }
                        final int _tmp_1;
                        _tmp_1 = _tmpEndPoint.getPointStateFlag() ? 1 : 0;
                        stmt.bindLong(7, _tmp_1);
                        if (_tmpEndPoint.getLineId() == null) {
                            stmt.bindNull(8);
                        } else {
                            stmt.bindString(8, _tmpEndPoint.getLineId());
                        }
                    } else {
                        stmt.bindNull(6);
                        stmt.bindNull(7);
                        stmt.bindNull(8);
                    }
                } else {
                    stmt.bindNull(2);
                    stmt.bindNull(3);
                    stmt.bindNull(4);
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                    stmt.bindNull(7);
                    stmt.bindNull(8);
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<MyRouteEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `my_routes` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MyRouteEntity value) {
                // Only the id is bound, so the other fields of the entity have no effect on which
                // row is deleted.
                stmt.bindLong(1, value.getId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<MyRouteEntity>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `my_routes` SET `id` = ?,`routeId` = ?,`start_pointId` = ?,`start_pointStateFlag` = ?,`start_lineId` = ?,`end_pointId` = ?,`end_pointStateFlag` = ?,`end_lineId` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MyRouteEntity value) {
                // SET `id` receives the same value as the WHERE key, so the row's id never
                // changes. If no row has this id, the UPDATE matches nothing and raises no error.
                stmt.bindLong(1, value.getId());
                final RouteEntity _tmpRoute = value.getRoute();
                if (_tmpRoute != null) {
                    stmt.bindLong(2, _tmpRoute.getRouteId());
                    final PointEntity _tmpStartPoint = _tmpRoute.getStartPoint();
                    if (_tmpStartPoint != null) {
                        if (_tmpStartPoint.getPointId() == null) {
                            stmt.bindNull(3);
                        } else {
                            stmt.bindString(3, _tmpStartPoint.getPointId());
                        }
                        final int _tmp;
                        _tmp = _tmpStartPoint.getPointStateFlag() ? 1 : 0;
                        stmt.bindLong(4, _tmp);
                        if (_tmpStartPoint.getLineId() == null) {
                            stmt.bindNull(5);
                        } else {
                            stmt.bindString(5, _tmpStartPoint.getLineId());
                        }
                    } else {
                        stmt.bindNull(3);
                        stmt.bindNull(4);
                        stmt.bindNull(5);
                    }
                    final PointEntity _tmpEndPoint = _tmpRoute.getEndPoint();
                    if (_tmpEndPoint != null) {
                        if (_tmpEndPoint.getPointId() == null) {
                            stmt.bindNull(6);
                        } else {
                            stmt.bindString(6, _tmpEndPoint.getPointId());
                        }
                        final int _tmp_1;
                        _tmp_1 = _tmpEndPoint.getPointStateFlag() ? 1 : 0;
                        stmt.bindLong(7, _tmp_1);
                        if (_tmpEndPoint.getLineId() == null) {
                            stmt.bindNull(8);
                        } else {
                            stmt.bindString(8, _tmpEndPoint.getLineId());
                        }
                    } else {
                        stmt.bindNull(6);
                        stmt.bindNull(7);
                        stmt.bindNull(8);
                    }
                } else {
                    stmt.bindNull(2);
                    stmt.bindNull(3);
                    stmt.bindNull(4);
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                    stmt.bindNull(7);
                    stmt.bindNull(8);
                }
                // WHERE clause key
                stmt.bindLong(9, value.getId());
            }
        };
        this.deleteAtStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Same effect as deletionAdapter, but keyed by a raw id parameter instead of an
                // entity.
                final String _query = "delete from my_routes where id = ?";
                return _query;
            }
        };
    }

    @Override
    public Completable insert(final MyRouteEntity... myRoute) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Marking success only after the whole batch, and ending in finally, makes the
                // batch all-or-nothing.
                db.beginTransaction();
                try {
                    insertionAdapter.insert(myRoute);
                    db.setTransactionSuccessful();
                    return null;
                } finally {
                    db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable upsert(final MyRouteEntity... myRoute) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                db.beginTransaction();
                try {
                    replaceInsertionAdapter.insert(myRoute);
                    db.setTransactionSuccessful();
                    return null;
                } finally {
                    db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable delete(final MyRouteEntity... myRoute) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                db.beginTransaction();
                try {
                    deletionAdapter.handleMultiple(myRoute);
                    db.setTransactionSuccessful();
                    return null;
                } finally {
                    db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable update(final MyRouteEntity... myRoute) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                db.beginTransaction();
                try {
                    updateAdapter.handleMultiple(myRoute);
                    db.setTransactionSuccessful();
                    return null;
                } finally {
                    db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable deleteAt(final int id) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = deleteAtStatement.acquire();
                _stmt.bindLong(1, id);
                db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return null;
                } finally {
                    db.endTransaction();
                    deleteAtStatement.release(_stmt);
                }
            }
        });
    }

    @Override
    public Single<List<MyRouteEntity>> getAll() {
        final String _sql = "select * from my_routes";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<MyRouteEntity>>() {
            @Override
            public List<MyRouteEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // Column positions are looked up by name once per run, so select * may return
                    // columns in any order; a missing column throws before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
                    final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "start_pointId");
                    final int _cursorIndexOfPointStateFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "start_pointStateFlag");
                    final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "start_lineId");
                    final int _cursorIndexOfPointId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_pointId");
                    final int _cursorIndexOfPointStateFlag_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_pointStateFlag");
                    final int _cursorIndexOfLineId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_lineId");
                    // getCount presizes the list to the number of rows the cursor reports.
                    final List<MyRouteEntity> _result = new ArrayList<MyRouteEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final MyRouteEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final RouteEntity _tmpRoute;
                        // An embedded object whose columns are all null is read back as null
                        if (((_cursor.isNull(_cursorIndexOfRouteId) && _cursor.isNull(_cursorIndexOfPointId)) && _cursor.isNull(_cursorIndexOfPointStateFlag)) && _cursor.isNull(_cursorIndexOfLineId) && _cursor.isNull(_cursorIndexOfPointId_1) && _cursor.isNull(_cursorIndexOfPointStateFlag_1) && _cursor.isNull(_cursorIndexOfLineId_1)) {
                            _tmpRoute = null;
                        } else {
                            final int _tmpRouteId;
                            // Reached whenever any of the seven nested columns is non-null, so a
                            // row that has point data still yields a RouteEntity.
                            _tmpRouteId = _cursor.getInt(_cursorIndexOfRouteId);
                            final PointEntity _tmpStartPoint;
                            // The start point is null only when all three of its columns are null;
                            // a stored flag of 0 alone is enough to build a PointEntity.
                            if ((_cursor.isNull(_cursorIndexOfPointId) && _cursor.isNull(_cursorIndexOfPointStateFlag)) && _cursor.isNull(_cursorIndexOfLineId)) {
                                _tmpStartPoint = null;
                            } else {
                                final String _tmpPointId;
                                if (_cursor.isNull(_cursorIndexOfPointId)) {
                                    _tmpPointId = null;
                                } else {
                                    _tmpPointId = _cursor.getString(_cursorIndexOfPointId);
                                }
                                final boolean _tmpPointStateFlag;
                                final int _tmp;
                                // For example, a stored 1 becomes true and a stored 0 becomes
                                // false, matching the 1/0 written by the bind methods.
                                _tmp = _cursor.getInt(_cursorIndexOfPointStateFlag);
                                _tmpPointStateFlag = _tmp != 0;
                                final String _tmpLineId;
                                if (_cursor.isNull(_cursorIndexOfLineId)) {
                                    _tmpLineId = null;
                                } else {
                                    _tmpLineId = _cursor.getString(_cursorIndexOfLineId);
                                }
                                _tmpStartPoint = new PointEntity(_tmpPointId,_tmpPointStateFlag,_tmpLineId);
                            }
                            final PointEntity _tmpEndPoint;
                            // Same all-null test for the end point, on the three end_ columns.
                            if ((_cursor.isNull(_cursorIndexOfPointId_1) && _cursor.isNull(_cursorIndexOfPointStateFlag_1)) && _cursor.isNull(_cursorIndexOfLineId_1)) {
                                _tmpEndPoint = null;
                            } else {
                                final String _tmpPointId_1;
                                if (_cursor.isNull(_cursorIndexOfPointId_1)) {
                                    _tmpPointId_1 = null;
                                } else {
                                    _tmpPointId_1 = _cursor.getString(_cursorIndexOfPointId_1);
                                }
                                final boolean _tmpPointStateFlag_1;
                                final int _tmp_1;
                                _tmp_1 = _cursor.getInt(_cursorIndexOfPointStateFlag_1);
                                _tmpPointStateFlag_1 = _tmp_1 != 0;
                                final String _tmpLineId_1;
                                if (_cursor.isNull(_cursorIndexOfLineId_1)) {
                                    _tmpLineId_1 = null;
                                } else {
                                    _tmpLineId_1 = _cursor.getString(_cursorIndexOfLineId_1);
                                }
                                _tmpEndPoint = new PointEntity(_tmpPointId_1,_tmpPointStateFlag_1,_tmpLineId_1);
                            }
                            // The route keeps whichever points were rebuilt, so either point may
                            // be null inside a non-null route.
                            _tmpRoute = new RouteEntity(_tmpRouteId,_tmpStartPoint,_tmpEndPoint);
                        }
                        _item = new MyRouteEntity(_tmpId,_tmpRoute);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The acquired query is held until the garbage collector finalizes this callable,
            // which lets the Single be subscribed more than once against the same statement.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<MyRouteEntity> get(final String id) {
        final String _sql = "select * from my_routes where id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        return RxRoom.createSingle(new Callable<MyRouteEntity>() {
            @Override
            public MyRouteEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
                    final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "start_pointId");
                    final int _cursorIndexOfPointStateFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "start_pointStateFlag");
                    final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "start_lineId");
                    final int _cursorIndexOfPointId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_pointId");
                    final int _cursorIndexOfPointStateFlag_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_pointStateFlag");
                    final int _cursorIndexOfLineId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_lineId");
                    final MyRouteEntity _result;
                    // Only the first row is read; any further rows the query returns are ignored.
                    if(_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final RouteEntity _tmpRoute;
                        // Same all-null rule as getAll: a row whose seven nested columns are all
                        // null gives a MyRouteEntity with a null route.
                        if (((_cursor.isNull(_cursorIndexOfRouteId) && _cursor.isNull(_cursorIndexOfPointId)) && _cursor.isNull(_cursorIndexOfPointStateFlag)) && _cursor.isNull(_cursorIndexOfLineId) && _cursor.isNull(_cursorIndexOfPointId_1) && _cursor.isNull(_cursorIndexOfPointStateFlag_1) && _cursor.isNull(_cursorIndexOfLineId_1)) {
                            _tmpRoute = null;
                        } else {
                            final int _tmpRouteId;
                            _tmpRouteId = _cursor.getInt(_cursorIndexOfRouteId);
                            final PointEntity _tmpStartPoint;
                            if ((_cursor.isNull(_cursorIndexOfPointId) && _cursor.isNull(_cursorIndexOfPointStateFlag)) && _cursor.isNull(_cursorIndexOfLineId)) {
                                _tmpStartPoint = null;
                            } else {
                                final String _tmpPointId;
                                if (_cursor.isNull(_cursorIndexOfPointId)) {
                                    _tmpPointId = null;
                                } else {
                                    _tmpPointId = _cursor.getString(_cursorIndexOfPointId);
                                }
                                final boolean _tmpPointStateFlag;
                                final int _tmp;
                                _tmp = _cursor.getInt(_cursorIndexOfPointStateFlag);
                                _tmpPointStateFlag = _tmp != 0;
                                final String _tmpLineId;
                                if (_cursor.isNull(_cursorIndexOfLineId)) {
                                    _tmpLineId = null;
                                } else {
                                    _tmpLineId = _cursor.getString(_cursorIndexOfLineId);
                                }
                                _tmpStartPoint = new PointEntity(_tmpPointId,_tmpPointStateFlag,_tmpLineId);
                            }
                            final PointEntity _tmpEndPoint;
                            if ((_cursor.isNull(_cursorIndexOfPointId_1) && _cursor.isNull(_cursorIndexOfPointStateFlag_1)) && _cursor.isNull(_cursorIndexOfLineId_1)) {
                                _tmpEndPoint = null;
                            } else {
                                final String _tmpPointId_1;
                                if (_cursor.isNull(_cursorIndexOfPointId_1)) {
                                    _tmpPointId_1 = null;
                                } else {
                                    _tmpPointId_1 = _cursor.getString(_cursorIndexOfPointId_1);
                                }
                                final boolean _tmpPointStateFlag_1;
                                final int _tmp_1;
                                _tmp_1 = _cursor.getInt(_cursorIndexOfPointStateFlag_1);
                                _tmpPointStateFlag_1 = _tmp_1 != 0;
                                final String _tmpLineId_1;
                                if (_cursor.isNull(_cursorIndexOfLineId_1)) {
                                    _tmpLineId_1 = null;
                                } else {
                                    _tmpLineId_1 = _cursor.getString(_cursorIndexOfLineId_1);
                                }
                                _tmpEndPoint = new PointEntity(_tmpPointId_1,_tmpPointStateFlag_1,_tmpLineId_1);
                            }
                            _tmpRoute = new RouteEntity(_tmpRouteId,_tmpStartPoint,_tmpEndPoint);
                        }
                        // The result is assigned only on this branch; the else branch leaves it
                        // null, which the check below turns into an error.
                        _result = new MyRouteEntity(_tmpId,_tmpRoute);
                    } else {
                        _result = null;
                    }
                    // A Single must emit a value, so no row is an error
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns an empty list because this DAO needs no type converters: booleans, ints and strings
     * are bound and read directly in the code above.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
