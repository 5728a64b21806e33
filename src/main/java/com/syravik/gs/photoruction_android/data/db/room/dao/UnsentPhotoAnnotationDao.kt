package com.syravik.gs.photoruction_android.data.db.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.SkipQueryVerification
import androidx.room.Update
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentPhotoAnnotation

@Dao
interface UnsentPhotoAnnotationDao {

    /**
     * Keeps annotations whose photo has sync_flag '0' and whose id does not match the pattern.
     * LIKE ignores ASCII case by default, so the default "N%" also skips ids starting with n.
     * photo_infos is not a table of this database, so Room cannot check this query when it builds.
     */
    @SkipQueryVerification
    @Query(
       """
           SELECT * FROM unsent_photo_annotations as annotations
           JOIN (SELECT id FROM photo_infos WHERE sync_flag = '0') as p ON annotations.photo_id = p.id
           WHERE annotations.id not like :search
       """
    )
    suspend fun findNotTmpId(search: String = "N%"): List<UnsentPhotoAnnotation>

    @Query(
        """
            SELECT * FROM unsent_photo_annotations WHERE photo_id = :photoId
        """
    )
    suspend fun findByPhotoId(photoId: String): List<UnsentPhotoAnnotation>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(photoAnnotations: List<UnsentPhotoAnnotation>)

    @Update
    suspend fun updateAll(annotation: List<UnsentPhotoAnnotation>)

    /**
     * Removes every annotation of the photo.
     */
    @Query("DELETE FROM unsent_photo_annotations WHERE photo_id = :photoId")
    suspend fun deleteByPhotoId(photoId: String)
}
