package unnamed;

import com.e104.entity.company.Company;

/**
 * Keeps the company the company detail screen is showing, so a list that saves or unsaves it can
 * update the detail's saved flag too. Null while no company detail is open.
 */
public class CompanyHolder {

    private static final CompanyHolder INSTANCE = new CompanyHolder();

    private Company company;

    public static CompanyHolder getInstance() {
        return INSTANCE;
    }

    public synchronized Company getCompany() {
        return company;
    }

    /** Same company as getCompany. */
    public synchronized Company getCurrent() {
        return company;
    }

    public synchronized void setCompany(Company company) {
        this.company = company;
    }
}
