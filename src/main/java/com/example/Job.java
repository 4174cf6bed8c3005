/*
 * Leaf of a three-level tree: a named entry with a position and two string lists that callers fill
 * through the getters.
 */
package com.example;

import java.util.ArrayList;
import java.util.List;

public class Job {
    private String id;
    private String name;
    private String jobPosition;
    /**
     * Both lists start empty and are never replaced, so an entry with no rows still has empty
     * lists, not null.
     */
    private List<String> rz=new ArrayList<String>();
    private List<String> yq=new ArrayList<String>();

    public void setId(String id){
        this.id=id;
    }

    public void setName(String name){
        this.name=name;
    }

    public void setJobPosition(String jobPosition){
        this.jobPosition=jobPosition;
    }

    public List<String> getRz(){
        return rz;
    }

    public List<String> getYq(){
        return yq;
    }
}
