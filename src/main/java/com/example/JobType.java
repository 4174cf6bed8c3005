/*
 * Top level of the tree: a named node that owns an ordered list of ShowJobs groups.
 */
package com.example;

import java.util.ArrayList;
import java.util.List;

public class JobType {
    private String id;
    private String name;
    private List<ShowJobs> showJobses=new ArrayList<ShowJobs>();

    public void setId(String id){
        this.id=id;
    }

    public void setName(String name){
        this.name=name;
    }

    /**
     * Returns the live list, so callers add groups to it directly.
     */
    public List<ShowJobs> getShowJobses(){
        return showJobses;
    }
}
