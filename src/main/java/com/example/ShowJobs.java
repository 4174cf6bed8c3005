/*
 * Middle level of the tree: a named group holding the Job entries placed under it.
 */
package com.example;

import java.util.ArrayList;
import java.util.List;

public class ShowJobs {
    private String id;
    private String name;
    private List<Job> jobs=new ArrayList<Job>();

    public void setId(String id){
        this.id=id;
    }

    public void setName(String name){
        this.name=name;
    }

    public String getName(){
        return name;
    }

    /**
     * Returns the live list, so jobs appended here keep their insertion order.
     */
    public List<Job> getJobs(){
        return jobs;
    }
}
