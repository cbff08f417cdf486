/*
 * Stores sizes as a two-level lookup in which a department name maps to category names and each
 * category maps to a list of PMSizeItem. getKeySet, getCategory and getSizes return an empty set
 * or null instead of failing when a level is absent. setSizes creates missing levels as needed,
 * and setDepartments swaps in a whole map. clone rebuilds both map levels and every list, but the
 * PMSizeItem objects themselves stay shared with the original.
 */
package com.dravador.data_model.models;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MySize implements Cloneable
{

    public String[] denim;
    public String[] dresses;
    public String[] pants;
    public String[] sweaters;
    public String[] shoes;

    /**
     * Only setDepartments(null) can make this null, which is why every accessor below tests for
     * it.
     */
    Map<String, Map<String, List<PMSizeItem>>> departments ;

    public MySize()
    {
        departments = new HashMap<String, Map<String, List<PMSizeItem>>> ();
    }

    public Map<String, Map<String, List<PMSizeItem>>> getDepartments()
    {
        return departments;
    }

    /**
     * Map.keySet is a view backed by the map, so removing a name from the returned set also
     * removes that department.
     */
    public Set<String> getKeySet()
    {
        if(departments!=null)
        {
            return departments.keySet();
        }
        else
        {
            return new HashSet<String>();
        }
    }

    public Map<String, List<PMSizeItem>> getCategory(String department)
    {
        if(departments!=null)
        {
            return departments.get(department);
        }
        else
        {
            return null;
        }
    }

    /**
     * Returns null when the department is unknown, when the category is unknown, or when the
     * category was stored with a null list, and callers cannot tell these cases apart.
     */
    public List<PMSizeItem> getSizes(String department, String category)
    {
        if(departments!=null)
        {
            Map<String, List<PMSizeItem>> catMap = departments.get(department);

            if(catMap!=null)
            {
                return catMap.get(category);
            }
        }
        return null;
    }

    /**
     * A later call replaces the earlier one: setSizes("A","B",x) followed by setSizes("A","B",y)
     * leaves only y under "B", and the other categories of "A" stay as they were.
     */
    public void setSizes(String department, String category, List<PMSizeItem> data)
    {
        if(departments == null)
        {
            departments = new HashMap<String, Map<String, List<PMSizeItem>>>();
        }

        Map<String, List<PMSizeItem>> catMap = departments.get(department);
        if(catMap == null)
        {
            catMap = new HashMap<String, List<PMSizeItem>>();
            departments.put(department, catMap);
        }
        catMap.put(category, data);

    }

    /**
     * Keeps the caller's map itself rather than a copy, so the caller's later edits show up here,
     * and the key and value types go unchecked at runtime.
     */
    @SuppressWarnings("unchecked")
    public void setDepartments(Map dptMap)
    {
        this.departments = dptMap;
    }

    // Copies every size list so the clone can be changed without touching this instance.
    @Override
    public MySize clone() throws CloneNotSupportedException {

        MySize size = new MySize();
        Iterator<String> it = this.departments.keySet().iterator();
        Map<String, Map<String, List<PMSizeItem>>> newDeparatments = new HashMap<String, Map<String, List<PMSizeItem>>>();
        Map<String, List<PMSizeItem>> newCats;
        while(it.hasNext())
        {
            String dstr = it.next();
            newCats = new HashMap<String, List<PMSizeItem>>();
            Map<String, List<PMSizeItem>> cats = this.departments.get(dstr);

            // new ArrayList copies only the references, so the clone's list can be edited on its
            // own while its elements remain the same objects.
            for(String cst : cats.keySet())
            {
                newCats.put(cst, new ArrayList<PMSizeItem>(cats.get(cst)));
            }

            newDeparatments.put(dstr, newCats);
        }

        size.setDepartments(newDeparatments);
        return size;
    }
}
