/*
 * Room DAO that reads every Appliance row in one blocking call, in no set order.
 */
package com.obraren.tools.dao.impl;

import androidx.room.Dao;
import androidx.room.Query;

import com.obraren.tools.dao.entity.Appliance;

import java.util.List;

@Dao
public interface ApplianceDao {
    @Query("SELECT * FROM Appliance")
    List<Appliance> getAll();
}
