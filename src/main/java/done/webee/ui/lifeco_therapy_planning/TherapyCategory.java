package done.webee.ui.lifeco_therapy_planning;

import s7.c_2;

/**
 * Gson-style model whose fields map to the JSON keys "id" and "name".
 */
public class TherapyCategory {

    @c_2("id")
    public int id;

    @c_2("name")
    public String name;

}
