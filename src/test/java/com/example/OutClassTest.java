/*
 * Builds a small spreadsheet with Apache POI, runs OutClass.main and compares the datas.js it
 * writes with the expected tree. The fixture fixes the layout being read: a column-0 name opens a
 * JobType until an "end" in that column, a column-1 "group/job" cell adds a job under a group, and
 * that row's column-2 cell sets jobPosition. Later column-2 cells fill rz until "end", then fill
 * yq.
 */
package com.example;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Test;

public class OutClassTest {
    /**
     * Reads the output back as UTF-8 from the working directory, where main is expected to write
     * datas.js.
     */
    private String run() throws Exception {
        OutClass.main(new String[0]);
        return new String(Files.readAllBytes(Paths.get("datas.js")),"UTF-8");
    }

    @Test
    public void convertsRowsIntoJobTypes() throws Exception {
        String[][] rows={
            {"Tech"},
            {null,"Solo","Remote"},
            {null,"Dev/Web","Office"},
            {null,null,"rz1"},
            {null,null,"q\"b\\s\nn"},
            {null,null,"end"},
            {null,null,"yq1"},
            {null,"end"},
            {null,"Dev/App"},
            {"Sales"},
            {null,"Dev/Field"},
            {"end"},
            {"Late"}};
        HSSFWorkbook wb=new HSSFWorkbook();
        Sheet sheet=wb.createSheet();
        for(int i=0;i<rows.length;i++){
            Row row=sheet.createRow(i);
            for(int c=0;c<rows[i].length;c++){
                if(rows[i][c]!=null){
                    row.createCell(c).setCellValue(rows[i][c]);
                }
            }
        }
        FileOutputStream out=new FileOutputStream("data.xls");
        wb.write(out);
        out.close();

        // Generated ids are 36-character hex-and-dash strings, so they are masked before
        // comparing.
        String doc=run().replaceAll("\"id\":\"[0-9a-f-]{36}\"","\"id\":\"?\"");
        // Solo has no slash, so it names both the group and the job. Dev/App joins the existing
        // Dev group, and a job with no column-2 cell has no jobPosition key. The quote, backslash
        // and newline are JSON-escaped and then have their backslashes doubled. Late, after the
        // closing end, is dropped.
        assertEquals("var dataJson = '["
            +"{\"id\":\"?\",\"name\":\"Tech\",\"showJobses\":["
            +"{\"id\":\"?\",\"name\":\"Solo\",\"jobs\":[{\"id\":\"?\",\"name\":\"Solo\",\"jobPosition\":\"Remote\",\"rz\":[],\"yq\":[]}]},"
            +"{\"id\":\"?\",\"name\":\"Dev\",\"jobs\":["
            +"{\"id\":\"?\",\"name\":\"Web\",\"jobPosition\":\"Office\",\"rz\":[\"rz1\",\"q\\\\\"b\\\\\\\\s\\\\nn\"],\"yq\":[\"yq1\"]},"
            +"{\"id\":\"?\",\"name\":\"App\",\"rz\":[],\"yq\":[]}]}]},"
            +"{\"id\":\"?\",\"name\":\"Sales\",\"showJobses\":["
            +"{\"id\":\"?\",\"name\":\"Dev\",\"jobs\":[{\"id\":\"?\",\"name\":\"Field\",\"rz\":[],\"yq\":[]}]}]}"
            +"]';",doc);
    }

    @Test
    public void writesEmptyListWithoutDataFile() throws Exception {
        // With no input file, main must still write an empty array.
        new File("data.xls").delete();
        assertEquals("var dataJson = '[]';",run());
    }
}
