/*
 * Reads the first sheet of data.xls into a tree of JobType entries, each holding ShowJobs groups
 * that hold Job records, then writes that tree as JSON inside a JavaScript assignment to datas.js.
 * Rows are read in order, and cursor variables carry state between them: a column-0 row opens a
 * job type, a column-1 row adds a job to the current type, and rows with only column 2 fill the
 * current job's lists. A Swing label shows "start!" while this runs and then the outcome.
 */
package com.example;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.swing.JFrame;
import javax.swing.JLabel;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

public class OutClass {
    public static void main(String[] args){
        JFrame frame=new JFrame("start!");
        frame.setSize(500,500);
        frame.setLocation(200,200);
        JLabel label=new JLabel("start!");
        frame.add(label);
        frame.show(true);

        List<JobType> jobtypes=new ArrayList<JobType>();
        // Stays "success!!" unless the read or the write throws, since both catch blocks set
        // "failed!!".
        String result="success!!";
        // Reads numeric cells as their shown text and formula cells as their last result.
        DataFormatter formatter=new DataFormatter();
        formatter.setUseCachedValuesForFormulaCells(true);

        try (InputStream stream=new FileInputStream("data.xls");
             Workbook wb=new HSSFWorkbook(stream)){
            Sheet sheet= wb.getSheetAt(0);
            Iterator<Row> rows=sheet.rowIterator();
            JobType jobType=null;
            Job job=null;
            ShowJobs showJobs=null;
            // While true, column-2 lines go to the job's rz list; an "end" in column 2 sends later
            // lines to yq until the next job row. For example, the lines a, b, end, c give rz [a,
            // b] and yq [c].
            boolean isZR=true;
            while(rows.hasNext()){
                Row row=rows.next();
                // Column 1 is checked first, so a row that has a job name ignores anything in
                // column 0.
                if(row.getCell(1)!=null){
                    Cell cell=row.getCell(1);
                    String value=formatter.formatCellValue(cell).trim();
                    if(value.toLowerCase().equals("end")){
                        continue;
                    }
                    // "Group/Name" splits into two parts; a value with no slash gives one part,
                    // and parts past the second are ignored.
                    String[] strings=value.split("/");
                    if(strings.length==1){
                        //为一级jobType
                        job=new Job();
                        job.setId(UUID.randomUUID().toString());
                        job.setName(strings[0]);
                        Cell jobposition=row.getCell(2);
                        if(jobposition!=null){
                            job.setJobPosition(formatter.formatCellValue(jobposition).trim());
                        }
                        showJobs=new ShowJobs();
                        showJobs.setId(UUID.randomUUID().toString());
                        showJobs.setName(strings[0]);
                        showJobs.getJobs().add(job);
                        // The single-level job gets a group of its own, and clearing showJobs
                        // stops a later two-level row from joining that group.
                        jobType.getShowJobses().add(showJobs);
                        showJobs=null;
                    }else{
                        //为二级jobType
                        job=new Job();
                        job.setId(UUID.randomUUID().toString());
                        job.setName(strings[1]);
                        Cell jobposition=row.getCell(2);
                        if(jobposition!=null){
                            job.setJobPosition(formatter.formatCellValue(jobposition).trim());
                        }
                        // Consecutive two-level rows with the same prefix share one group; a new
                        // prefix, or a reset by a single-level or column-0 row, starts another.
                        if(showJobs==null){
                            showJobs=new ShowJobs();
                            showJobs.setId(UUID.randomUUID().toString());
                            showJobs.setName(strings[0]);
                            jobType.getShowJobses().add(showJobs);
                        }else if(!showJobs.getName().equals(strings[0])){
                            showJobs=new ShowJobs();
                            showJobs.setId(UUID.randomUUID().toString());
                            showJobs.setName(strings[0]);
                            jobType.getShowJobses().add(showJobs);
                        }
                        showJobs.getJobs().add(job);
                    }
                    isZR=true;
                }else if(row.getCell(2)!=null){
                    Cell cell2=row.getCell(2);
                    String value=formatter.formatCellValue(cell2).trim();
                    if(value.toLowerCase().equals("end")){
                        isZR=false;
                        continue;
                    }
                    if(isZR){
                        job.getRz().add(value);
                    }else{
                        job.getYq().add(value);
                    }
                } else if(row.getCell(0)!=null){
                    Cell cell = row.getCell(0);
                    String value = formatter.formatCellValue(cell).trim();
                    if (value.toLowerCase().equals("end")) {
                        break;
                    }
                    jobType = new JobType();
                    jobType.setId(UUID.randomUUID().toString());
                    jobType.setName(value);
                    jobtypes.add(jobType);
                    showJobs=null;
                }else{
                    break;
                }
            }
        }catch(Exception e){
            e.printStackTrace();
            result="failed!!";
        }
        // Backslashes are doubled so that the JSON's own escapes survive the script's string literal.
        String doc=new Gson().toJson(jobtypes).replace("\\","\\\\");
        // Single quotes make dataJson hold the JSON as a string rather than an object.
        doc="var dataJson = '"+doc+"';";
        File file=new File("datas.js");
        // Any earlier datas.js is removed, so the output is written from scratch.
        if(file.exists()){
            file.delete();
        }
        try {
            file.createNewFile();
            OutputStream stream = new FileOutputStream(file);
            // UTF-8 keeps non-ASCII cell text intact in the script.
            stream.write(doc.getBytes("UTF-8"));
            stream.flush();
            stream.close();
        }catch(Exception e){
            e.printStackTrace();
            result="failed!!";
        }
        // Replaces the "start!" text once both the read and the write have finished.
        label.setText(result);
    }
}
