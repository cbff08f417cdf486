/*
 * Brand list payload with an update timestamp and environment string; the list starts empty rather
 * than null.
 */
package com.dravador.db;

import com.dravador.data_model.models.Brand;
import com.dravador.data_model.models.PMData;

import java.util.ArrayList;
import java.util.List;

public class AllBrandsModel extends PMData {

    public List<Brand> data = new ArrayList<>();
    public LastUpdateDTM meta;
    public String environment;

    public class LastUpdateDTM{
        public String updated_at;
    }
}
