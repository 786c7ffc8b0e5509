/*
 * Stores and reads sync jobs and their per-item results in the SQLite tables job and result,
 * implementing the abstract SyncDao on top of a Room database. Writes go through insertion
 * adapters or reusable compiled statements, and each one runs in its own transaction.
 * onResultCompleted and the two clearHistory methods run the superclass logic inside one outer
 * transaction, so the DAO calls it makes nest inside it and commit together. Reads map cursor
 * columns by name into SyncJobDetails, whose success, failure and retry counts come from result
 * rows joined on jobId, or into SyncResultEntity. The paged and LiveData queries keep their bound
 * statement alive and rerun when the tables they watch change.
 */
package com.lornenex.communicator.database.sync;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds one RoomDatabase plus one prepared statement per fixed write, all created once in the
 * constructor and reused on every call. Read queries instead acquire a fresh RoomSQLiteQuery on
 * each call and release it when the cursor is done, except where a LiveData or PagingSource takes
 * ownership of it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SyncDao_Impl extends SyncDao {
  // The single database every adapter, statement and transaction below is bound to; all begin/end
  // pairs in this class run on it, so they nest with any transaction the caller already holds on
  // the same database.
  private final RoomDatabase __db;

  // Writes whole job rows with INSERT OR REPLACE; the bind step below decides how an id of 0 and a
  // null reason are stored.
  private final EntityInsertionAdapter<SyncJobEntity> __insertionAdapterOfSyncJobEntity;

  // Writes whole result rows with INSERT OR REPLACE, using the same id-0 rule as the job adapter.
  private final EntityInsertionAdapter<SyncResultEntity> __insertionAdapterOfSyncResultEntity;

  // Each SharedSQLiteStatement compiles its SQL once and hands out that same statement on acquire.
  // The matching release in a finally block matters: until it is released, the shared statement
  // stays marked as in use, and later acquires compile a separate new statement instead of reusing
  // it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateJob;

  private final SharedSQLiteStatement __preparedStmtOfDeleteJob;

  private final SharedSQLiteStatement __preparedStmtOfDeleteJobsByType;

  private final SharedSQLiteStatement __preparedStmtOfUpdateResult;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePriorResults;

  private final SharedSQLiteStatement __preparedStmtOfDeleteResult;

  private final SharedSQLiteStatement __preparedStmtOfDeleteResultsByJobId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteResultsByJobType;

  private final SharedSQLiteStatement __preparedStmtOfCleanupStaleResults;

  private final SharedSQLiteStatement __preparedStmtOfCleanupStaleJobs;

  private final SharedSQLiteStatement __preparedStmtOfCleanupOrphanedResults;

  private final SharedSQLiteStatement __preparedStmtOfCleanupOrphanedJobs;

  // Converts SyncReasonEnum to and from its stored text. The same instance serves the job insert
  // binding and every SyncJobDetails read, so the two directions must stay consistent with each
  // other for stored reasons to come back as the same enum.
  private final SyncReasonConverter __syncReasonConverter = new SyncReasonConverter();

  public SyncDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSyncJobEntity = new EntityInsertionAdapter<SyncJobEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an entity id of 0 into NULL, so SQLite assigns a fresh rowid for it.
        // Any other id targets that exact row, and OR REPLACE deletes the existing row with that
        // id, or one clashing on a unique column, before inserting. Example: an entity with id 0
        // adds a new row; one with id 7 overwrites row 7.
        return "INSERT OR REPLACE INTO `job` (`id`,`jobId`,`jobType`,`started`,`completed`,`totalItems`,`reason`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SyncJobEntity entity) {
        // Parameters are bound by position, so indexes 1 to 7 must keep matching the column list
        // in createQuery.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getJobId());
        statement.bindString(3, entity.getJobType());
        statement.bindLong(4, entity.getStarted());
        statement.bindLong(5, entity.getCompleted());
        statement.bindLong(6, entity.getTotalItems());
        // A null reason skips the converter and stores NULL. A non-null reason is stored as
        // whatever string fromSyncReason returns, and a null from the converter is stored as NULL
        // too.
        final String _tmp;
        if (entity.getReason() == null) {
          _tmp = null;
        } else {
          _tmp = __syncReasonConverter.fromSyncReason(entity.getReason());
        }
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
      }
    };
    this.__insertionAdapterOfSyncResultEntity = new EntityInsertionAdapter<SyncResultEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Thirteen parameters in the listed column order. Only errorData and retryId have NULL
        // branches in bind; every other column is bound from a non-null getter.
        return "INSERT OR REPLACE INTO `result` (`id`,`resultId`,`jobId`,`jobType`,`cacheId`,`cacheType`,`cacheData`,`errorData`,`started`,`completed`,`success`,`retryId`,`retrySuccess`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SyncResultEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getResultId());
        statement.bindString(3, entity.getJobId());
        statement.bindString(4, entity.getJobType());
        statement.bindString(5, entity.getCacheId());
        statement.bindString(6, entity.getCacheType());
        // cacheData is bound directly with no null branch, unlike errorData just below, so rows
        // written here carry the entity's cache payload as a blob.
        statement.bindBlob(7, entity.getCacheData());
        if (entity.getErrorData() == null) {
          statement.bindNull(8);
        } else {
          statement.bindBlob(8, entity.getErrorData());
        }
        statement.bindLong(9, entity.getStarted());
        statement.bindLong(10, entity.getCompleted());
        // success and retrySuccess are stored as the integers the entity holds; the read queries
        // in this class treat 1 as true and 0 as false.
        statement.bindLong(11, entity.getSuccess());
        if (entity.getRetryId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getRetryId());
        }
        statement.bindLong(13, entity.getRetrySuccess());
      }
    };
    this.__preparedStmtOfUpdateJob = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Each IFNULL(?, column) keeps the current value when its argument is NULL, so one
        // statement can change any subset of the three columns. Example: completed=1000,
        // totalItems=NULL, reason=NULL sets only completed to 1000. It also means none of these
        // columns can be set back to NULL through this statement. Rows are matched on the string
        // jobId, not the numeric id.
        final String _query = "UPDATE job SET completed = IFNULL(?, completed), totalItems = IFNULL(?, totalItems), reason = IFNULL(?, reason) WHERE job.jobId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteJob = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes job rows with this jobId; the statement itself touches only the job table, so
        // that job's results stay until another delete or cleanup removes them.
        final String _query = "DELETE FROM job WHERE job.jobId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteJobsByType = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every job row of one type; results of those jobs are not touched by this
        // statement.
        final String _query = "DELETE FROM job WHERE job.jobType = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateResult = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same IFNULL rule as the job update: a NULL argument leaves completed, success or
        // errorData unchanged, so errorData can be set here but never cleared back to NULL. Rows
        // are matched on resultId.
        final String _query = "UPDATE result SET completed = IFNULL(?, completed), success = IFNULL(?, success), errorData = IFNULL(?, errorData) WHERE resultId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePriorResults = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Marks earlier attempts for one cacheId. It updates every other result row with that
        // cacheId whose success differs from the bound flag and whose retrySuccess is not already
        // 1, setting retryId to the current resultId and retrySuccess to the flag. Example with
        // flag 1: a prior row with success 0 and retrySuccess 0 becomes retryId=current,
        // retrySuccess=1. A row already at retrySuccess 1 is skipped, so it keeps the retryId of
        // the retry that first succeeded. A NULL retrySuccess makes the != test NULL, which also
        // skips the row.
        final String _query = "UPDATE result SET retryId = ?, retrySuccess = ? WHERE cacheId = ? AND resultId != ? AND success != ? AND retrySuccess != 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteResult = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes a single attempt by its string resultId; a missing id deletes nothing.
        final String _query = "DELETE FROM result WHERE resultId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteResultsByJobId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes all results recorded under one jobId, leaving the job row itself in place.
        final String _query = "DELETE FROM result WHERE jobId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteResultsByJobType = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes results by their own jobType column, which is stored on each result row, so no
        // join with job is needed.
        final String _query = "DELETE FROM result WHERE jobType = ?";
        return _query;
      }
    };
    this.__preparedStmtOfCleanupStaleResults = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Keeps the maxToKeep result rows with the latest started value and deletes the rest.
        // Example: with 150 rows and maxToKeep 100, the 50 oldest are deleted. maxToKeep 0 empties
        // the table. A negative LIMIT means no limit in SQLite, so nothing is deleted. Rows tied
        // on started at the cut-off are kept or dropped in whatever order SQLite returns them.
        final String _query = "DELETE FROM result WHERE id NOT IN (SELECT id FROM result ORDER BY started DESC LIMIT ?)";
        return _query;
      }
    };
    this.__preparedStmtOfCleanupStaleJobs = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The same trimming for jobs, ranked by the job's started value. Results of the deleted
        // jobs stay until cleanupOrphanedResults runs.
        final String _query = "DELETE FROM job WHERE id NOT IN (SELECT id FROM job ORDER BY started DESC LIMIT ?)";
        return _query;
      }
    };
    this.__preparedStmtOfCleanupOrphanedResults = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes results whose jobId matches no job row, such as those left behind after
        // deleteJob or cleanupStaleJobs.
        final String _query = "DELETE FROM result WHERE jobId NOT IN (SELECT jobId FROM job)";
        return _query;
      }
    };
    this.__preparedStmtOfCleanupOrphanedJobs = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes jobs that have no result rows at all. This includes a job that was saved but has
        // not yet recorded any result, so running it while jobs are in progress removes those jobs
        // too.
        final String _query = "DELETE FROM job WHERE jobId NOT IN (SELECT DISTINCT jobId FROM result)";
        return _query;
      }
    };
  }

  // Returns the rowid reported by insertAndReturnId. Because the row is written with an explicit
  // rowid when the entity id is non-zero, that value equals the entity id; for id 0 it is the
  // newly assigned rowid. The insert commits only if it completes without throwing.
  @Override
  public long saveJob(final SyncJobEntity job) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfSyncJobEntity.insertAndReturnId(job);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same flow as saveJob for a result row: one insert in its own transaction, returning the rowid
  // it was written under, either the entity's non-zero id or a newly assigned one for id 0.
  @Override
  public long saveResult(final SyncResultEntity result) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfSyncResultEntity.insertAndReturnId(result);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Binds in the order the SQL expects: completed, totalItems, reason, then jobId last for the
  // WHERE clause. Null wrappers bind NULL, which the IFNULL in the SQL turns into "leave
  // unchanged". reason is bound as the raw string, without going through SyncReasonConverter, so
  // the stored text is exactly what the caller passed; later reads hand that text to toSyncReason.
  @Override
  public void updateJob(final String jobId, final Long completed, final Integer totalItems,
      final String reason) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateJob.acquire();
    int _argIndex = 1;
    if (completed == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, completed);
    }
    _argIndex = 2;
    if (totalItems == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, totalItems);
    }
    _argIndex = 3;
    if (reason == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, reason);
    }
    _argIndex = 4;
    _stmt.bindString(_argIndex, jobId);
    // The update runs in its own transaction, and endTransaction without setTransactionSuccessful
    // rolls it back. release sits in the outer finally so the shared statement is handed back even
    // when the update or the transaction throws; every write method below follows this same
    // layout.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateJob.release(_stmt);
    }
  }

  // success is mapped true to 1, false to 0 and null to NULL; with IFNULL in the SQL, null keeps
  // the stored value. Example: updateResult(id, 2000L, true, null) sets completed to 2000 and
  // success to 1 and keeps any existing errorData. resultId is bound last because it fills the
  // WHERE parameter.
  @Override
  public void updateResult(final String resultId, final Long completed, final Boolean success,
      final byte[] errorData) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateResult.acquire();
    int _argIndex = 1;
    if (completed == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, completed);
    }
    _argIndex = 2;
    final Integer _tmp = success == null ? null : (success ? 1 : 0);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    if (errorData == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindBlob(_argIndex, errorData);
    }
    _argIndex = 4;
    _stmt.bindString(_argIndex, resultId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateResult.release(_stmt);
    }
  }

  // Binds currentResultId twice, as the new retryId at index 1 and as the excluded resultId at
  // index 4. The flag is also bound twice, as the new retrySuccess at index 2 and as the success
  // value to skip at index 5. So the current row is never updated, and rows whose success already
  // equals the flag are left alone.
  @Override
  public void updatePriorResults(final String currentResultId, final String cacheId,
      final boolean retrySuccess) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePriorResults.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, currentResultId);
    _argIndex = 2;
    final int _tmp = retrySuccess ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    _stmt.bindString(_argIndex, cacheId);
    _argIndex = 4;
    _stmt.bindString(_argIndex, currentResultId);
    _argIndex = 5;
    final int _tmp_1 = retrySuccess ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_1);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdatePriorResults.release(_stmt);
    }
  }

  // Runs the superclass's onResultCompleted inside one transaction. The DAO calls it makes open
  // their own transactions, which nest in this one, so their statements are committed together
  // only if the superclass returns normally; an exception ends the outer transaction
  // unsuccessfully and rolls all of them back.
  @Override
  public void onResultCompleted(final String resultId, final String jobId, final String cacheId,
      final long completed, final boolean success, final byte[] errorData) {
    __db.beginTransaction();
    try {
      super.onResultCompleted(resultId, jobId, cacheId, completed, success, errorData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Binds the jobId as the only parameter; deleting a jobId that matches no row changes nothing
  // and does not throw.
  @Override
  public void deleteJob(final String jobId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteJob.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, jobId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteJob.release(_stmt);
    }
  }

  // Binds the jobType as the only parameter and deletes every job row of that type in one
  // statement, inside a single transaction.
  @Override
  public void deleteJobsByType(final String jobType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteJobsByType.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, jobType);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteJobsByType.release(_stmt);
    }
  }

  // Binds the resultId and deletes that attempt. Any retryId on other rows that points at it is
  // left as it is.
  @Override
  public void deleteResult(final String resultId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteResult.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, resultId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteResult.release(_stmt);
    }
  }

  // Binds the jobId and deletes that job's results in one transaction. Pairing this with deleteJob
  // removes a job completely.
  @Override
  public void deleteResultsByJobId(final String jobId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteResultsByJobId.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, jobId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteResultsByJobId.release(_stmt);
    }
  }

  // Binds the jobType and deletes all results of that type, using the jobType column stored on
  // each result row.
  @Override
  public void deleteResultsByJobType(final String jobType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteResultsByJobType.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, jobType);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteResultsByJobType.release(_stmt);
    }
  }

  // maxToKeep is bound as a long into the subquery's LIMIT; the statement above describes what 0
  // and negative values do.
  @Override
  public void cleanupStaleResults(final int maxToKeep) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCleanupStaleResults.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, maxToKeep);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfCleanupStaleResults.release(_stmt);
    }
  }

  // maxToKeep is bound into the LIMIT as for results. Because this deletes only job rows, calling
  // cleanupOrphanedResults afterwards is what removes the results of trimmed jobs.
  @Override
  public void cleanupStaleJobs(final int maxToKeep) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCleanupStaleJobs.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, maxToKeep);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfCleanupStaleJobs.release(_stmt);
    }
  }

  // Takes no parameters, so nothing is bound between acquire and execute; the subquery reads the
  // current job table at execution time.
  @Override
  public void cleanupOrphanedResults() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCleanupOrphanedResults.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfCleanupOrphanedResults.release(_stmt);
    }
  }

  // No parameters. Running it after cleanupOrphanedResults leaves each remaining job with at least
  // one result and each result with a job, apart from rows written in between.
  @Override
  public void cleanupOrphanedJobs() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCleanupOrphanedJobs.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfCleanupOrphanedJobs.release(_stmt);
    }
  }

  // Wraps the superclass's clearHistoryByJobId in one transaction, so the deletes it issues
  // through this DAO commit together or, if it throws, are all rolled back.
  @Override
  public void clearHistoryByJobId(final String jobId) {
    __db.beginTransaction();
    try {
      super.clearHistoryByJobId(jobId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same single-transaction wrapping as clearHistoryByJobId, applied to the superclass's clearing
  // by job type.
  @Override
  public void clearHistoryByJobType(final String jobType) {
    __db.beginTransaction();
    try {
      super.clearHistoryByJobType(jobType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the job with the latest started value together with its result counts, or null when
  // the job table is empty.
  @Override
  public SyncJobDetails getLatestJob() {
    // LEFT JOIN keeps jobs that have no results; for them every CASE yields NULL and COUNT skips
    // NULLs, so all three counts are 0. Example: results with (success, retrySuccess) of (1,0),
    // (1,0), (0,0) and (0,1) give successItems 2, failureItems 1, retryItems 1. A row with success
    // 1 and retrySuccess 1 would count in both successItems and retryItems. GROUP BY job.jobId
    // folds the joined rows back into one row per job.
    final String _sql = "\n"
            + "            SELECT\n"
            + "                job.*,\n"
            + "                COUNT(CASE WHEN result.success = 1 THEN 1 END) AS successItems,\n"
            + "                COUNT(CASE WHEN result.success = 0 AND result.retrySuccess != 1 THEN 1 END) AS failureItems,\n"
            + "                COUNT(CASE WHEN result.retrySuccess = 1 THEN 1 END) AS retryItems\n"
            + "            FROM job\n"
            + "            LEFT JOIN result ON job.jobId = result.jobId\n"
            + "         \n"
            + "            GROUP BY job.jobId\n"
            + "         ORDER BY started DESC LIMIT 1";
    // The query has no parameters, so it is acquired with 0 bind slots; it is released in the
    // finally once the cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name and throw if one is missing, so the aliases successItems,
      // failureItems and retryItems in the SQL must match these names exactly.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
      final int _cursorIndexOfJobType = CursorUtil.getColumnIndexOrThrow(_cursor, "jobType");
      final int _cursorIndexOfStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "started");
      final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
      final int _cursorIndexOfTotalItems = CursorUtil.getColumnIndexOrThrow(_cursor, "totalItems");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
      final int _cursorIndexOfSuccessItems = CursorUtil.getColumnIndexOrThrow(_cursor, "successItems");
      final int _cursorIndexOfFailureItems = CursorUtil.getColumnIndexOrThrow(_cursor, "failureItems");
      final int _cursorIndexOfRetryItems = CursorUtil.getColumnIndexOrThrow(_cursor, "retryItems");
      final SyncJobDetails _result;
      // Only the first row is read; with ORDER BY started DESC and LIMIT 1 that is the newest job,
      // and no row yields null.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpJobId;
        _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
        final String _tmpJobType;
        _tmpJobType = _cursor.getString(_cursorIndexOfJobType);
        final long _tmpStarted;
        _tmpStarted = _cursor.getLong(_cursorIndexOfStarted);
        final long _tmpCompleted;
        _tmpCompleted = _cursor.getLong(_cursorIndexOfCompleted);
        final int _tmpTotalItems;
        _tmpTotalItems = _cursor.getInt(_cursorIndexOfTotalItems);
        final String _tmpReason;
        // A NULL reason reaches toSyncReason as null; the converter decides which enum value, if
        // any, that becomes.
        if (_cursor.isNull(_cursorIndexOfReason)) {
          _tmpReason = null;
        } else {
          _tmpReason = _cursor.getString(_cursorIndexOfReason);
        }
        final SyncReasonEnum _tmpSyncReasonEnum;
        _tmpSyncReasonEnum = __syncReasonConverter.toSyncReason(_tmpReason);
        final int _tmpSuccessItems;
        _tmpSuccessItems = _cursor.getInt(_cursorIndexOfSuccessItems);
        final int _tmpFailureItems;
        _tmpFailureItems = _cursor.getInt(_cursorIndexOfFailureItems);
        final int _tmpRetryItems;
        _tmpRetryItems = _cursor.getInt(_cursorIndexOfRetryItems);
        _result = new SyncJobDetails(_tmpId,_tmpJobId,_tmpJobType,_tmpStarted,_tmpCompleted,_tmpTotalItems,_tmpSyncReasonEnum,_tmpSuccessItems,_tmpFailureItems,_tmpRetryItems);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Applies the same aggregate as getLatestJob, filtered to one jobId, and returns null when no
  // job has that id.
  @Override
  public SyncJobDetails getJob(final String jobId) {
    final String _sql = "\n"
            + "            SELECT\n"
            + "                job.*,\n"
            + "                COUNT(CASE WHEN result.success = 1 THEN 1 END) AS successItems,\n"
            + "                COUNT(CASE WHEN result.success = 0 AND result.retrySuccess != 1 THEN 1 END) AS failureItems,\n"
            + "                COUNT(CASE WHEN result.retrySuccess = 1 THEN 1 END) AS retryItems\n"
            + "            FROM job\n"
            + "            LEFT JOIN result ON job.jobId = result.jobId\n"
            + "         WHERE job.jobId = ? \n"
            + "            GROUP BY job.jobId\n"
            + "         LIMIT 1";
    // One bind slot, filled with the jobId for the WHERE clause before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, jobId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
      final int _cursorIndexOfJobType = CursorUtil.getColumnIndexOrThrow(_cursor, "jobType");
      final int _cursorIndexOfStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "started");
      final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
      final int _cursorIndexOfTotalItems = CursorUtil.getColumnIndexOrThrow(_cursor, "totalItems");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
      final int _cursorIndexOfSuccessItems = CursorUtil.getColumnIndexOrThrow(_cursor, "successItems");
      final int _cursorIndexOfFailureItems = CursorUtil.getColumnIndexOrThrow(_cursor, "failureItems");
      final int _cursorIndexOfRetryItems = CursorUtil.getColumnIndexOrThrow(_cursor, "retryItems");
      final SyncJobDetails _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpJobId;
        _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
        final String _tmpJobType;
        _tmpJobType = _cursor.getString(_cursorIndexOfJobType);
        final long _tmpStarted;
        _tmpStarted = _cursor.getLong(_cursorIndexOfStarted);
        final long _tmpCompleted;
        _tmpCompleted = _cursor.getLong(_cursorIndexOfCompleted);
        final int _tmpTotalItems;
        _tmpTotalItems = _cursor.getInt(_cursorIndexOfTotalItems);
        final String _tmpReason;
        if (_cursor.isNull(_cursorIndexOfReason)) {
          _tmpReason = null;
        } else {
          _tmpReason = _cursor.getString(_cursorIndexOfReason);
        }
        final SyncReasonEnum _tmpSyncReasonEnum;
        _tmpSyncReasonEnum = __syncReasonConverter.toSyncReason(_tmpReason);
        final int _tmpSuccessItems;
        _tmpSuccessItems = _cursor.getInt(_cursorIndexOfSuccessItems);
        final int _tmpFailureItems;
        _tmpFailureItems = _cursor.getInt(_cursorIndexOfFailureItems);
        final int _tmpRetryItems;
        _tmpRetryItems = _cursor.getInt(_cursorIndexOfRetryItems);
        _result = new SyncJobDetails(_tmpId,_tmpJobId,_tmpJobType,_tmpStarted,_tmpCompleted,_tmpTotalItems,_tmpSyncReasonEnum,_tmpSuccessItems,_tmpFailureItems,_tmpRetryItems);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every job of the given type with its counts, newest started first; when nothing
  // matches it returns an empty list, not null.
  @Override
  public List<SyncJobDetails> getJobs(final String type) {
    final String _sql = "\n"
            + "            SELECT\n"
            + "                job.*,\n"
            + "                COUNT(CASE WHEN result.success = 1 THEN 1 END) AS successItems,\n"
            + "                COUNT(CASE WHEN result.success = 0 AND result.retrySuccess != 1 THEN 1 END) AS failureItems,\n"
            + "                COUNT(CASE WHEN result.retrySuccess = 1 THEN 1 END) AS retryItems\n"
            + "            FROM job\n"
            + "            LEFT JOIN result ON job.jobId = result.jobId\n"
            + "         WHERE job.jobType = ? \n"
            + "            GROUP BY job.jobId\n"
            + "         ORDER BY started DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
      final int _cursorIndexOfJobType = CursorUtil.getColumnIndexOrThrow(_cursor, "jobType");
      final int _cursorIndexOfStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "started");
      final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
      final int _cursorIndexOfTotalItems = CursorUtil.getColumnIndexOrThrow(_cursor, "totalItems");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
      final int _cursorIndexOfSuccessItems = CursorUtil.getColumnIndexOrThrow(_cursor, "successItems");
      final int _cursorIndexOfFailureItems = CursorUtil.getColumnIndexOrThrow(_cursor, "failureItems");
      final int _cursorIndexOfRetryItems = CursorUtil.getColumnIndexOrThrow(_cursor, "retryItems");
      // getCount presizes the list to the number of rows the cursor holds, so the list is not
      // regrown while rows are added.
      final List<SyncJobDetails> _result = new ArrayList<SyncJobDetails>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SyncJobDetails _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpJobId;
        _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
        final String _tmpJobType;
        _tmpJobType = _cursor.getString(_cursorIndexOfJobType);
        final long _tmpStarted;
        _tmpStarted = _cursor.getLong(_cursorIndexOfStarted);
        final long _tmpCompleted;
        _tmpCompleted = _cursor.getLong(_cursorIndexOfCompleted);
        final int _tmpTotalItems;
        _tmpTotalItems = _cursor.getInt(_cursorIndexOfTotalItems);
        final String _tmpReason;
        if (_cursor.isNull(_cursorIndexOfReason)) {
          _tmpReason = null;
        } else {
          _tmpReason = _cursor.getString(_cursorIndexOfReason);
        }
        final SyncReasonEnum _tmpSyncReasonEnum;
        _tmpSyncReasonEnum = __syncReasonConverter.toSyncReason(_tmpReason);
        final int _tmpSuccessItems;
        _tmpSuccessItems = _cursor.getInt(_cursorIndexOfSuccessItems);
        final int _tmpFailureItems;
        _tmpFailureItems = _cursor.getInt(_cursorIndexOfFailureItems);
        final int _tmpRetryItems;
        _tmpRetryItems = _cursor.getInt(_cursorIndexOfRetryItems);
        _item = new SyncJobDetails(_tmpId,_tmpJobId,_tmpJobType,_tmpStarted,_tmpCompleted,_tmpTotalItems,_tmpSyncReasonEnum,_tmpSuccessItems,_tmpFailureItems,_tmpRetryItems);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds the same per-type query as getJobs and hands it to LimitOffsetPagingSource, which pages
  // it by adding LIMIT and OFFSET. The source is invalidated when either job or result changes,
  // since the counts depend on both tables. The bound statement is owned by the paging source from
  // here on.
  @Override
  public PagingSource<Integer, SyncJobDetails> getPagedJobs(final String type) {
    final String _sql = "\n"
            + "            SELECT\n"
            + "                job.*,\n"
            + "                COUNT(CASE WHEN result.success = 1 THEN 1 END) AS successItems,\n"
            + "                COUNT(CASE WHEN result.success = 0 AND result.retrySuccess != 1 THEN 1 END) AS failureItems,\n"
            + "                COUNT(CASE WHEN result.retrySuccess = 1 THEN 1 END) AS retryItems\n"
            + "            FROM job\n"
            + "            LEFT JOIN result ON job.jobId = result.jobId\n"
            + "         WHERE job.jobType = ? \n"
            + "            GROUP BY job.jobId\n"
            + "         ORDER BY started DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, type);
    return new LimitOffsetPagingSource<SyncJobDetails>(_statement, __db, "job", "result") {
      @Override
      @NonNull
      protected List<SyncJobDetails> convertRows(@NonNull final Cursor _cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
        final int _cursorIndexOfJobType = CursorUtil.getColumnIndexOrThrow(_cursor, "jobType");
        final int _cursorIndexOfStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "started");
        final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
        final int _cursorIndexOfTotalItems = CursorUtil.getColumnIndexOrThrow(_cursor, "totalItems");
        final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
        final int _cursorIndexOfSuccessItems = CursorUtil.getColumnIndexOrThrow(_cursor, "successItems");
        final int _cursorIndexOfFailureItems = CursorUtil.getColumnIndexOrThrow(_cursor, "failureItems");
        final int _cursorIndexOfRetryItems = CursorUtil.getColumnIndexOrThrow(_cursor, "retryItems");
        final List<SyncJobDetails> _result = new ArrayList<SyncJobDetails>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final SyncJobDetails _item;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpJobId;
          _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
          final String _tmpJobType;
          _tmpJobType = _cursor.getString(_cursorIndexOfJobType);
          final long _tmpStarted;
          _tmpStarted = _cursor.getLong(_cursorIndexOfStarted);
          final long _tmpCompleted;
          _tmpCompleted = _cursor.getLong(_cursorIndexOfCompleted);
          final int _tmpTotalItems;
          _tmpTotalItems = _cursor.getInt(_cursorIndexOfTotalItems);
          final String _tmpReason;
          if (_cursor.isNull(_cursorIndexOfReason)) {
            _tmpReason = null;
          } else {
            _tmpReason = _cursor.getString(_cursorIndexOfReason);
          }
          final SyncReasonEnum _tmpSyncReasonEnum;
          _tmpSyncReasonEnum = __syncReasonConverter.toSyncReason(_tmpReason);
          final int _tmpSuccessItems;
          _tmpSuccessItems = _cursor.getInt(_cursorIndexOfSuccessItems);
          final int _tmpFailureItems;
          _tmpFailureItems = _cursor.getInt(_cursorIndexOfFailureItems);
          final int _tmpRetryItems;
          _tmpRetryItems = _cursor.getInt(_cursorIndexOfRetryItems);
          _item = new SyncJobDetails(_tmpId,_tmpJobId,_tmpJobType,_tmpStarted,_tmpCompleted,_tmpTotalItems,_tmpSyncReasonEnum,_tmpSuccessItems,_tmpFailureItems,_tmpRetryItems);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Returns a LiveData whose count query reruns whenever the job table is invalidated while the
  // LiveData has active observers. A null type binds NULL, and jobType = NULL is never true in
  // SQL, so the count is then 0.
  @Override
  public LiveData<Integer> getJobsCountLive(final String type) {
    final String _sql = "SELECT COUNT(*) FROM job WHERE job.jobType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // The false argument runs each recount outside a transaction. Only job is observed, so
    // inserting or deleting results does not trigger a recount.
    return __db.getInvalidationTracker().createLiveData(new String[] {"job"}, false, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always produces exactly one row, so in practice the first-row branch is the
          // one taken and the value is never NULL.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound statement must outlive every rerun of the query, so it is released only when
      // this callable is garbage-collected, not after each call.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // success = IFNULL(?, success): a null filter compares success with itself, which matches every
  // row whose success is not NULL, while true or false keeps only rows with success 1 or 0.
  // Example: success=false for a job returns just its failed attempts, newest started first.
  @Override
  public List<SyncResultEntity> getResultsByJobId(final String jobId, final Boolean success) {
    final String _sql = "SELECT * FROM result WHERE jobId = ? AND success = IFNULL(?, success) ORDER BY started DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, jobId);
    _argIndex = 2;
    final Integer _tmp = success == null ? null : (success ? 1 : 0);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfResultId = CursorUtil.getColumnIndexOrThrow(_cursor, "resultId");
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
      final int _cursorIndexOfJobType = CursorUtil.getColumnIndexOrThrow(_cursor, "jobType");
      final int _cursorIndexOfCacheId = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheId");
      final int _cursorIndexOfCacheType = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheType");
      final int _cursorIndexOfCacheData = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheData");
      final int _cursorIndexOfErrorData = CursorUtil.getColumnIndexOrThrow(_cursor, "errorData");
      final int _cursorIndexOfStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "started");
      final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
      final int _cursorIndexOfSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "success");
      final int _cursorIndexOfRetryId = CursorUtil.getColumnIndexOrThrow(_cursor, "retryId");
      final int _cursorIndexOfRetrySuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "retrySuccess");
      // Rows are mapped in cursor order, so the list keeps the newest-first ordering of the SQL.
      final List<SyncResultEntity> _result = new ArrayList<SyncResultEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SyncResultEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpResultId;
        _tmpResultId = _cursor.getString(_cursorIndexOfResultId);
        final String _tmpJobId;
        _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
        final String _tmpJobType;
        _tmpJobType = _cursor.getString(_cursorIndexOfJobType);
        final String _tmpCacheId;
        _tmpCacheId = _cursor.getString(_cursorIndexOfCacheId);
        final String _tmpCacheType;
        _tmpCacheType = _cursor.getString(_cursorIndexOfCacheType);
        final byte[] _tmpCacheData;
        _tmpCacheData = _cursor.getBlob(_cursorIndexOfCacheData);
        final byte[] _tmpErrorData;
        // errorData and retryId are the nullable columns; their NULLs become null fields on the
        // entity instead of an empty blob or string.
        if (_cursor.isNull(_cursorIndexOfErrorData)) {
          _tmpErrorData = null;
        } else {
          _tmpErrorData = _cursor.getBlob(_cursorIndexOfErrorData);
        }
        final long _tmpStarted;
        _tmpStarted = _cursor.getLong(_cursorIndexOfStarted);
        final long _tmpCompleted;
        _tmpCompleted = _cursor.getLong(_cursorIndexOfCompleted);
        final int _tmpSuccess;
        _tmpSuccess = _cursor.getInt(_cursorIndexOfSuccess);
        final String _tmpRetryId;
        if (_cursor.isNull(_cursorIndexOfRetryId)) {
          _tmpRetryId = null;
        } else {
          _tmpRetryId = _cursor.getString(_cursorIndexOfRetryId);
        }
        final int _tmpRetrySuccess;
        _tmpRetrySuccess = _cursor.getInt(_cursorIndexOfRetrySuccess);
        _item = new SyncResultEntity(_tmpId,_tmpResultId,_tmpJobId,_tmpJobType,_tmpCacheId,_tmpCacheType,_tmpCacheData,_tmpErrorData,_tmpStarted,_tmpCompleted,_tmpSuccess,_tmpRetryId,_tmpRetrySuccess);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same optional success filter as getResultsByJobId, but selects on the result's own
  // jobType column, so results from every job of that type are returned together, newest first.
  @Override
  public List<SyncResultEntity> getResultsByJobType(final String jobType, final Boolean success) {
    final String _sql = "SELECT * FROM result WHERE jobType = ? AND success = IFNULL(?, success) ORDER BY started DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, jobType);
    _argIndex = 2;
    // true binds 1, false binds 0 and null binds NULL, which the IFNULL in the SQL turns into "no
    // filter on success".
    final Integer _tmp = success == null ? null : (success ? 1 : 0);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfResultId = CursorUtil.getColumnIndexOrThrow(_cursor, "resultId");
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
      final int _cursorIndexOfJobType = CursorUtil.getColumnIndexOrThrow(_cursor, "jobType");
      final int _cursorIndexOfCacheId = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheId");
      final int _cursorIndexOfCacheType = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheType");
      final int _cursorIndexOfCacheData = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheData");
      final int _cursorIndexOfErrorData = CursorUtil.getColumnIndexOrThrow(_cursor, "errorData");
      final int _cursorIndexOfStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "started");
      final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
      final int _cursorIndexOfSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "success");
      final int _cursorIndexOfRetryId = CursorUtil.getColumnIndexOrThrow(_cursor, "retryId");
      final int _cursorIndexOfRetrySuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "retrySuccess");
      final List<SyncResultEntity> _result = new ArrayList<SyncResultEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SyncResultEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpResultId;
        _tmpResultId = _cursor.getString(_cursorIndexOfResultId);
        final String _tmpJobId;
        _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
        final String _tmpJobType;
        _tmpJobType = _cursor.getString(_cursorIndexOfJobType);
        final String _tmpCacheId;
        _tmpCacheId = _cursor.getString(_cursorIndexOfCacheId);
        final String _tmpCacheType;
        _tmpCacheType = _cursor.getString(_cursorIndexOfCacheType);
        final byte[] _tmpCacheData;
        _tmpCacheData = _cursor.getBlob(_cursorIndexOfCacheData);
        final byte[] _tmpErrorData;
        if (_cursor.isNull(_cursorIndexOfErrorData)) {
          _tmpErrorData = null;
        } else {
          _tmpErrorData = _cursor.getBlob(_cursorIndexOfErrorData);
        }
        final long _tmpStarted;
        _tmpStarted = _cursor.getLong(_cursorIndexOfStarted);
        final long _tmpCompleted;
        _tmpCompleted = _cursor.getLong(_cursorIndexOfCompleted);
        final int _tmpSuccess;
        _tmpSuccess = _cursor.getInt(_cursorIndexOfSuccess);
        final String _tmpRetryId;
        if (_cursor.isNull(_cursorIndexOfRetryId)) {
          _tmpRetryId = null;
        } else {
          _tmpRetryId = _cursor.getString(_cursorIndexOfRetryId);
        }
        final int _tmpRetrySuccess;
        _tmpRetrySuccess = _cursor.getInt(_cursorIndexOfRetrySuccess);
        _item = new SyncResultEntity(_tmpId,_tmpResultId,_tmpJobId,_tmpJobType,_tmpCacheId,_tmpCacheType,_tmpCacheData,_tmpErrorData,_tmpStarted,_tmpCompleted,_tmpSuccess,_tmpRetryId,_tmpRetrySuccess);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one result by its string resultId and returns null when no row matches.
  @Override
  public SyncResultEntity getResult(final String resultId) {
    final String _sql = "SELECT * FROM result WHERE resultId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, resultId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfResultId = CursorUtil.getColumnIndexOrThrow(_cursor, "resultId");
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
      final int _cursorIndexOfJobType = CursorUtil.getColumnIndexOrThrow(_cursor, "jobType");
      final int _cursorIndexOfCacheId = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheId");
      final int _cursorIndexOfCacheType = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheType");
      final int _cursorIndexOfCacheData = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheData");
      final int _cursorIndexOfErrorData = CursorUtil.getColumnIndexOrThrow(_cursor, "errorData");
      final int _cursorIndexOfStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "started");
      final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
      final int _cursorIndexOfSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "success");
      final int _cursorIndexOfRetryId = CursorUtil.getColumnIndexOrThrow(_cursor, "retryId");
      final int _cursorIndexOfRetrySuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "retrySuccess");
      final SyncResultEntity _result;
      // Only the first row is read; LIMIT 1 in the SQL already caps the cursor at one row.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpResultId;
        _tmpResultId = _cursor.getString(_cursorIndexOfResultId);
        final String _tmpJobId;
        _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
        final String _tmpJobType;
        _tmpJobType = _cursor.getString(_cursorIndexOfJobType);
        final String _tmpCacheId;
        _tmpCacheId = _cursor.getString(_cursorIndexOfCacheId);
        final String _tmpCacheType;
        _tmpCacheType = _cursor.getString(_cursorIndexOfCacheType);
        final byte[] _tmpCacheData;
        _tmpCacheData = _cursor.getBlob(_cursorIndexOfCacheData);
        final byte[] _tmpErrorData;
        if (_cursor.isNull(_cursorIndexOfErrorData)) {
          _tmpErrorData = null;
        } else {
          _tmpErrorData = _cursor.getBlob(_cursorIndexOfErrorData);
        }
        final long _tmpStarted;
        _tmpStarted = _cursor.getLong(_cursorIndexOfStarted);
        final long _tmpCompleted;
        _tmpCompleted = _cursor.getLong(_cursorIndexOfCompleted);
        final int _tmpSuccess;
        _tmpSuccess = _cursor.getInt(_cursorIndexOfSuccess);
        final String _tmpRetryId;
        if (_cursor.isNull(_cursorIndexOfRetryId)) {
          _tmpRetryId = null;
        } else {
          _tmpRetryId = _cursor.getString(_cursorIndexOfRetryId);
        }
        final int _tmpRetrySuccess;
        _tmpRetrySuccess = _cursor.getInt(_cursorIndexOfRetrySuccess);
        _result = new SyncResultEntity(_tmpId,_tmpResultId,_tmpJobId,_tmpJobType,_tmpCacheId,_tmpCacheType,_tmpCacheData,_tmpErrorData,_tmpStarted,_tmpCompleted,_tmpSuccess,_tmpRetryId,_tmpRetrySuccess);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Pages the results of one job, newest started first; the parameter is matched against jobId.
  // Only the result table is observed, so changes to job rows do not invalidate these pages.
  @Override
  public PagingSource<Integer, SyncResultEntity> getPagedResults(final String value) {
    final String _sql = "SELECT * FROM result WHERE jobId = ? ORDER BY started DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, value);
    return new LimitOffsetPagingSource<SyncResultEntity>(_statement, __db, "result") {
      @Override
      @NonNull
      protected List<SyncResultEntity> convertRows(@NonNull final Cursor _cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfResultId = CursorUtil.getColumnIndexOrThrow(_cursor, "resultId");
        final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
        final int _cursorIndexOfJobType = CursorUtil.getColumnIndexOrThrow(_cursor, "jobType");
        final int _cursorIndexOfCacheId = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheId");
        final int _cursorIndexOfCacheType = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheType");
        final int _cursorIndexOfCacheData = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheData");
        final int _cursorIndexOfErrorData = CursorUtil.getColumnIndexOrThrow(_cursor, "errorData");
        final int _cursorIndexOfStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "started");
        final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
        final int _cursorIndexOfSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "success");
        final int _cursorIndexOfRetryId = CursorUtil.getColumnIndexOrThrow(_cursor, "retryId");
        final int _cursorIndexOfRetrySuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "retrySuccess");
        final List<SyncResultEntity> _result = new ArrayList<SyncResultEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final SyncResultEntity _item;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpResultId;
          _tmpResultId = _cursor.getString(_cursorIndexOfResultId);
          final String _tmpJobId;
          _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
          final String _tmpJobType;
          _tmpJobType = _cursor.getString(_cursorIndexOfJobType);
          final String _tmpCacheId;
          _tmpCacheId = _cursor.getString(_cursorIndexOfCacheId);
          final String _tmpCacheType;
          _tmpCacheType = _cursor.getString(_cursorIndexOfCacheType);
          final byte[] _tmpCacheData;
          _tmpCacheData = _cursor.getBlob(_cursorIndexOfCacheData);
          final byte[] _tmpErrorData;
          if (_cursor.isNull(_cursorIndexOfErrorData)) {
            _tmpErrorData = null;
          } else {
            _tmpErrorData = _cursor.getBlob(_cursorIndexOfErrorData);
          }
          final long _tmpStarted;
          _tmpStarted = _cursor.getLong(_cursorIndexOfStarted);
          final long _tmpCompleted;
          _tmpCompleted = _cursor.getLong(_cursorIndexOfCompleted);
          final int _tmpSuccess;
          _tmpSuccess = _cursor.getInt(_cursorIndexOfSuccess);
          final String _tmpRetryId;
          if (_cursor.isNull(_cursorIndexOfRetryId)) {
            _tmpRetryId = null;
          } else {
            _tmpRetryId = _cursor.getString(_cursorIndexOfRetryId);
          }
          final int _tmpRetrySuccess;
          _tmpRetrySuccess = _cursor.getInt(_cursorIndexOfRetrySuccess);
          _item = new SyncResultEntity(_tmpId,_tmpResultId,_tmpJobId,_tmpJobType,_tmpCacheId,_tmpCacheType,_tmpCacheData,_tmpErrorData,_tmpStarted,_tmpCompleted,_tmpSuccess,_tmpRetryId,_tmpRetrySuccess);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // A LiveData count of one job's results, rerun whenever the result table changes while it is
  // observed. A null jobId binds NULL and always counts 0.
  @Override
  public LiveData<Integer> getResultsCountLive(final String jobId) {
    final String _sql = "SELECT COUNT(*) FROM result WHERE jobId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (jobId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, jobId);
    }
    // Only the result table is observed, and the query runs outside a transaction, as the false
    // argument requests.
    return __db.getInvalidationTracker().createLiveData(new String[] {"result"}, false, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releasing in finalize keeps the bound statement valid for every recount for as long as the
      // LiveData's callable is reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Both filters are optional: a null jobType or success makes its condition compare the column
  // with itself, which matches every row where that column is not NULL. Example: (null, true)
  // counts every result with success 1 across all job types. A row whose own jobType or success is
  // NULL never matches, even when no filter is given for it.
  @Override
  public int getResultsCount(final String jobType, final Boolean success) {
    final String _sql = "SELECT COUNT(id) FROM result WHERE jobType = IFNULL(?, jobType) AND success = IFNULL(?, success)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (jobType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, jobType);
    }
    _argIndex = 2;
    final Integer _tmp = success == null ? null : (success ? 1 : 0);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The aggregate always returns one row; the 0 fallback only covers a cursor with no rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the results for one cacheId that either succeeded directly or were later marked
  // retrySuccess by updatePriorResults. A value above 0 means that cached item has succeeded at
  // least once, however many failed attempts it also has.
  @Override
  public int checkResultSuccessCount(final String cacheId) {
    final String _sql = "SELECT COUNT(*) FROM result WHERE cacheId = ? AND (success = 1 OR retrySuccess = 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, cacheId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no converters that must be supplied from outside; SyncReasonConverter is created by
  // this class itself in the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
